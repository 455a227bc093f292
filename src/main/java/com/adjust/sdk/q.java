/*
 * A Runnable holding a kind and three arguments. Kind 0 sends a purchase record and its
 * verification listener to ActivityHandler.F, and any other kind passes a load listener, a String
 * and a Throwable to UnityAds.c.
 */
package com.adjust.sdk;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class q implements Runnable {

    public final int b;
    public final Object c;

    public final Object d;

    public final Object e;

    public q(Object first, Object second, Object third, int kind) {
        this.b = kind;
        this.c = first;
        this.d = second;
        this.e = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.b;
        Object third = this.e;
        Object second = this.d;
        Object first = this.c;
        // The third value is a listener for kind 0 but a Throwable for every other kind.
        switch (kind) {
            case 0:
                ActivityHandler.F((ActivityHandler) first, (AdjustPlayStorePurchase) second, (OnPurchaseVerificationFinishedListener) third);
                break;
            default:
                UnityAds.c((IUnityAdsLoadListener) first, (String) second, (Throwable) third);
                break;
        }
    }
}
