/*
 * A Runnable that holds a kind and two arguments and makes one of three static calls when run.
 * Kind 0 passes a subscription record to ActivityHandler.E, kind 1 passes a Map to B.d, and any
 * other kind passes an Integer to UnityNotificationManager.a.
 */
package com.adjust.sdk;

import com.ironsource.B;
import com.unity.androidnotifications.UnityNotificationManager;

import java.util.Map;

public final class i implements Runnable {

    public final int b;
    public final Object c;

    public final Object d;

    public i(int kind, Object first, Object second) {
        this.b = kind;
        this.c = first;
        this.d = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.b;
        Object first = this.c;
        Object second = this.d;
        switch (kind) {
            case 0:
                ActivityHandler.E((ActivityHandler) first, (AdjustPlayStoreSubscription) second);
                return;
            case 1:
                B.d((B) first, (Map) second);
                return;
            default:
                UnityNotificationManager.a((UnityNotificationManager) first, (Integer) second);
                return;
        }
    }
}
