/*
 * Adapts a one-argument function by casting its argument to Offset and returning Draggable2DKt.a
 * of it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import functions.UnaryFunction;

public final class Draggable2DOffsetFunction implements UnaryFunction {
    @Override // functions.UnaryFunction
    public final Object invoke(Object offset) {
        return Draggable2DKt.a((Offset) offset);
    }
}
