/*
 * Adapts a one-argument function by casting its argument to Offset and returning TransformableKt.a
 * of it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import functions.UnaryFunction;

public final class TransformableOffsetFunction implements UnaryFunction {
    @Override // functions.UnaryFunction
    public final Object invoke(Object offset) {
        return TransformableKt.a((Offset) offset);
    }
}
