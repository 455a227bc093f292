/*
 * A Runnable holding a kind and two arguments. Kind 0 passes an is-enabled listener to
 * ActivityHandler.f, and any other kind passes an Intent and a Context to ik_2.a.
 */
package com.adjust.sdk;

import android.content.Context;
import android.content.Intent;

import com.inmobi.media.ik_2;

public final class p0_2 implements Runnable {

    public final int b;
    public final Object c;

    public final Object d;

    public p0_2(int kind, Object first, Object second) {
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
                ActivityHandler.f((ActivityHandler) first, (OnIsEnabledListener) second);
                break;
            default:
                // The Intent is passed first and the Context second, the same order as the
                // constructor.
                ik_2.a((Intent) first, (Context) second);
                break;
        }
    }
}
