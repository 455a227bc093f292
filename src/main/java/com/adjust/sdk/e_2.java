/*
 * A Runnable that holds two arguments and a kind and makes one of three static calls when run.
 * Kind 0 hands an ad revenue record to ActivityHandler.r, kind 1 passes a listener to
 * NetworkTypeObserver.a, and any other kind calls Aa.c.
 */
package com.adjust.sdk;

import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.ironsource.Aa;
import com.ironsource.xa_2;

public final class e_2 implements Runnable {

    public final int b;
    public final Object c;

    public final Object d;

    public e_2(int kind, Object first, Object second) {
        this.b = kind;
        this.c = first;
        this.d = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.b;
        Object first = this.c;
        Object second = this.d;
        // The arguments are cast only here, so a wrong kind and argument pairing fails only when
        // the Runnable runs.
        switch (kind) {
            case 0:
                ActivityHandler.r((ActivityHandler) first, (AdjustAdRevenue) second);
                break;
            case 1:
                NetworkTypeObserver.a((NetworkTypeObserver) first, (NetworkTypeObserver.Listener) second);
                break;
            default:
                Aa.c((Aa) first, (xa_2) second);
                break;
        }
    }
}
