/*
 * Adapts a three-argument function to DragGestureDetectorKt.p, casting the first two arguments to
 * PointerInputChange and the third to Offset.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import functions.TernaryFunction;

public final class DragGestureTripleFunction implements TernaryFunction {
    @Override // functions.TernaryFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The order of the arguments is kept exactly: the first change, then the second, then the
        // Offset, as p receives them; swapping the Offset into an earlier slot fails at these
        // casts.
        PointerInputChange change = (PointerInputChange) obj;
        PointerInputChange pointerInputChange = (PointerInputChange) obj2;
        return DragGestureDetectorKt.p(change, pointerInputChange, (Offset) obj3);
    }
}
