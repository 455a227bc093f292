/*
 * A Runnable that stores three arguments and a kind, then makes one static call with them when
 * run. Kind 0 calls ActivityHandler.W with the second and third values as strings and the first
 * value, the handler, last. Any other kind calls Be$d.c with all three values in order.
 */
package com.adjust.sdk;

import com.ironsource.Be;
import com.ironsource.Be$d;
import com.ironsource.d9_2;
import com.ironsource.pe_2;

public final class c0_2 implements Runnable {

    public final int b;
    public final Object c;

    public final Object d_3;

    public final Object e;

    public c0_2(Object first, Object second, Object third, int kind) {
        this.b = kind;
        this.c = first;
        this.d_3 = second;
        this.e = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.b;
        Object first = this.c;
        Object second = this.d_3;
        Object third = this.e;
        switch (kind) {
            case 0:
                ActivityHandler.W((String) second, (String) third, (ActivityHandler) first);
                break;
            default:
                Be$d.c((Be) first, (pe_2) second, (d9_2) third);
                break;
        }
    }
}
