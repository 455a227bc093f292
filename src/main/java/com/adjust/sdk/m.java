/*
 * A Runnable that makes one deferred call on a single target: kind 0 passes it to
 * ActivityHandler.y, and any other kind passes it to l.j.
 */
package com.adjust.sdk;

import com.applovin.impl.sdk.l;

public final class m implements Runnable {
    public final int b;
    public final Object c;

    public m(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.b;
        Object target = this.c;
        switch (kind) {
            case 0:
                ActivityHandler.y((ActivityHandler) target);
                break;
            default:
                l.j((l) target);
                break;
        }
    }
}
