/*
 * A Runnable that makes one deferred call on a single target. Kind 0 hands the target to
 * ActivityHandler.Q, and any other kind hands it to VastInterstitialActivity.b, so there it must
 * be that activity.
 */
package com.adjust.sdk;

import net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity;

public final class t0_2 implements Runnable {
    public final int b;
    public final Object c;

    public t0_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.b;
        Object target = this.c;
        switch (kind) {
            case 0:
                ActivityHandler.Q((ActivityHandler) target);
                break;
            default:
                VastInterstitialActivity.b((VastInterstitialActivity) target);
                break;
        }
    }
}
