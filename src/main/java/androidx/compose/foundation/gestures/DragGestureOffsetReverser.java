/*
 * Adapts a one-argument function by casting its argument to Offset and returning the result of
 * DragGestureDetectorKt.q for it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import functions.UnaryFunction;

public final class DragGestureOffsetReverser implements UnaryFunction {
    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        return DragGestureDetectorKt.q((Offset) obj);
    }
}
