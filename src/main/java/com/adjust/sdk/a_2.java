/*
 * A Runnable that defers one call chosen by kind: kind 0 passes the target to ActivityHandler.B,
 * and any other kind passes true and the target to z_2.a.
 */
package com.adjust.sdk;

import com.vungle.ads.internal.ui.z_2;

public final class a_2 implements Runnable {
    public final int b;
    public final Object c;

    public a_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.b;
        Object target = this.c;
        switch (kind) {
            case 0:
                ActivityHandler.B((ActivityHandler) target);
                break;
            default:
                z_2.a(true, (z_2) target);
                break;
        }
    }
}
