/*
 * Adapts a one-argument function by casting its argument to Offset and returning the result of
 * DragGestureDetectorKt.j for it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import functions.UnaryFunction;

public final class DragGestureOffsetFunction implements UnaryFunction {
    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        return DragGestureDetectorKt.j((Offset) obj);
    }
}
