/*
 * Adapts a zero-argument function by returning the result of the static DragGestureDetectorKt.e.
 */
package androidx.compose.foundation.gestures;

import functions.NullaryFunction;

public final class DragGestureSupplierG implements NullaryFunction {
    @Override // functions.NullaryFunction
    public final Object invoke() {
        return DragGestureDetectorKt.e();
    }
}
