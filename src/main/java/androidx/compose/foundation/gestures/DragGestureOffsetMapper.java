/*
 * Adapts a one-argument function by casting its argument to Offset and returning
 * DragGestureDetectorKt.r of it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import functions.UnaryFunction;

public final class DragGestureOffsetMapper implements UnaryFunction {
    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        return DragGestureDetectorKt.r((Offset) obj);
    }
}
