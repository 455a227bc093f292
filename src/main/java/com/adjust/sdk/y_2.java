/*
 * A Runnable holding a kind and two arguments that passes them in reverse order. The second
 * argument goes first, to ActivityHandler.U for kind 0 or to Be.c for any other kind.
 */
package com.adjust.sdk;

import com.ironsource.Be;
import com.ironsource.ne_2;
import com.ironsource.te_2;

public final class y_2 implements Runnable {

    public final int b;
    public final Object c;

    public final Object d;

    public y_2(int kind, Object first, Object second) {
        this.b = kind;
        this.c = first;
        this.d = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.b;
        Object second = this.d;
        Object first = this.c;
        switch (kind) {
            case 0:
                ActivityHandler.U((AdjustThirdPartySharing) second, (ActivityHandler) first);
                break;
            default:
                // In this branch the stored first argument must be a te_2, not a handler.
                Be.c((ne_2) second, (te_2) first);
                break;
        }
    }
}
