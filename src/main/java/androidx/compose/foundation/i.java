/*
 * Casts its argument to TextureView and returns the result of AndroidExternalSurface_androidKt.a
 * for it.
 */
package androidx.compose.foundation;

import android.view.TextureView;

import f50.l;

public final class i implements l {
    @Override
    public final Object invoke(Object o) {
        return AndroidExternalSurface_androidKt.a((TextureView) o);
    }
}
