/*
 * Adapts a one-argument function by casting its argument to PointerInputChange and returning the
 * result of DragGestureDetectorKt.m for it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerInputChange;

import functions.UnaryFunction;

public final class DragGestureChangeFunction implements UnaryFunction {
    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        PointerInputChange it = (PointerInputChange) obj;
        return DragGestureDetectorKt.m(it);
    }
}
