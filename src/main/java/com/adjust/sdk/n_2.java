/*
 * A Runnable holding a kind and two arguments that makes one of three static calls. Kind 0 sends a
 * subscription record to ActivityHandler.w, and kind 1 sends a String to
 * VideoRendererEventListener.EventDispatcher.j. Any other kind sends an initialization listener
 * and a Throwable to UnityAds.d.
 */
package com.adjust.sdk;

import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class n_2 implements Runnable {

    public final int b;
    public final Object c;

    public final Object d;

    public n_2(int kind, Object first, Object second) {
        this.b = kind;
        this.c = first;
        this.d = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.b;
        Object second = this.d;
        Object first = this.c;
        // Kinds above 1, and negative kinds, all take the default branch.
        switch (kind) {
            case 0:
                ActivityHandler.w((ActivityHandler) first, (AdjustPlayStoreSubscription) second);
                break;
            case 1:
                VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher) first, (String) second);
                break;
            default:
                UnityAds.d((IUnityAdsInitializationListener) first, (Throwable) second);
                break;
        }
    }
}
