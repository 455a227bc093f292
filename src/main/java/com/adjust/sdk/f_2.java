/*
 * A Runnable holding a kind and two arguments. Kind 0 passes an Adjust event to ActivityHandler.v,
 * and any other kind passes an h0_2 and a ListenableFuture to Util.a.
 */
package com.adjust.sdk;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.h0_2;

public final class f_2 implements Runnable {

    public final int b;
    public final Object c;

    public final Object d;

    public f_2(int kind, Object first, Object second) {
        this.b = kind;
        this.c = first;
        this.d = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.b;
        Object first = this.c;
        Object second = this.d;
        // Only 0 is tested, so every other value, not just 1, takes the default path.
        switch (kind) {
            case 0:
                ActivityHandler.v((ActivityHandler) first, (AdjustEvent) second);
                break;
            default:
                com.google.android.exoplayer2.util.Util.a((h0_2) first, (ListenableFuture) second);
                break;
        }
    }
}
