/*
 * Casts its argument to a layout PlacementScope and hands it to ImageKt$Image$1$1.a, returning
 * that call's result.
 */
package androidx.compose.foundation;

import androidx.compose.ui.layout.Placeable;

import f50.l;

public final class a1_2 implements l {
    @Override // f50.l
    public final Object invoke(Object obj) {
        return ImageKt$Image$1$1.a((Placeable.PlacementScope) obj);
    }
}
