/*
 * A Runnable holding a kind and two arguments. Kind 0 passes an is-enabled listener to
 * ActivityHandler.b, kind 1 passes an SDK initialization listener to l.a, and any other kind
 * passes an Exception to VideoRendererEventListener.EventDispatcher.b.
 */
package com.adjust.sdk;

import com.applovin.impl.sdk.l;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class p implements Runnable {

    public final int b;
    public final Object c;

    public final Object d;

    public p(int kind, Object first, Object second) {
        this.b = kind;
        this.c = first;
        this.d = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.b;
        Object first = this.c;
        Object second = this.d;
        // The expected type of the first argument changes with kind, so a mismatched pair throws
        // ClassCastException here.
        switch (kind) {
            case 0:
                ActivityHandler.b((ActivityHandler) first, (OnIsEnabledListener) second);
                break;
            case 1:
                l.a((l) first, (AppLovinSdk.SdkInitializationListener) second);
                break;
            default:
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) first, (Exception) second);
                break;
        }
    }
}
