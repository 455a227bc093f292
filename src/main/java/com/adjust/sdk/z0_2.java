/*
 * A Runnable that makes one deferred call on a single target, chosen by kind. Kind 0 passes a
 * Context to AdjustInstance.c, kind 1 passes an InitListener to O9.d, and any other kind passes a
 * LevelPlayInMobiCustomInterstitial to its static b.
 */
package com.adjust.sdk;

import android.content.Context;

import com.ironsource.O9;
import com.ironsource.adapters.custom.levelplayinmobi.LevelPlayInMobiCustomInterstitial;
import com.unity3d.ironsourceads.InitListener;

public final class z0_2 implements Runnable {
    public final int b;
    public final Object c;

    public z0_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.b;
        Object target = this.c;
        // Only 0 and 1 are matched; every other value takes the default branch.
        switch (kind) {
            case 0:
                AdjustInstance.c((Context) target);
                break;
            case 1:
                O9.d((InitListener) target);
                break;
            default:
                LevelPlayInMobiCustomInterstitial.b((LevelPlayInMobiCustomInterstitial) target);
                break;
        }
    }
}
