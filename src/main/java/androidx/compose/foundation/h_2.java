/*
 * Casts its argument to Context and returns the result of AndroidExternalSurface_androidKt.c for
 * it.
 */
package androidx.compose.foundation;

import android.content.Context;

import f50.l;

public final class h_2 implements l {
    @Override // f50.l
    public final Object invoke(Object obj) {
        return AndroidExternalSurface_androidKt.c((Context) obj);
    }
}
