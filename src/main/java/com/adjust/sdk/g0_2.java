/*
 * A Runnable holding a kind and three arguments. Kind 0 sends an Adjust event and a purchase
 * verification listener to ActivityHandler.S, and any other kind passes a Context and two further
 * values to Ce.e.
 */
package com.adjust.sdk;

import android.content.Context;

import com.ironsource.Ce;
import com.ironsource.te_2;
import com.ironsource.ve_2;

public final class g0_2 implements Runnable {

    public final int b;
    public final Object c;

    public final Object d;

    public final Object e;

    public g0_2(Object first, Object second, Object third, int kind) {
        this.b = kind;
        this.c = first;
        this.d = second;
        this.e = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.b;
        Object first = this.c;
        Object second = this.d;
        Object third = this.e;
        // Any kind other than 0 takes the default branch, so the first argument must then be a
        // Context.
        switch (kind) {
            case 0:
                ActivityHandler.S((ActivityHandler) first, (AdjustEvent) second, (OnPurchaseVerificationFinishedListener) third);
                break;
            default:
                Ce.e((Context) first, (ve_2) second, (te_2) third);
                break;
        }
    }
}
