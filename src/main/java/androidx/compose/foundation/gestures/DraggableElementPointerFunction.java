/*
 * Adapts a one-argument function by casting its argument to PointerType and returning the result
 * of DraggableElement.a for it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerType;

import functions.UnaryFunction;

public final class DraggableElementPointerFunction implements UnaryFunction {
    @Override // functions.UnaryFunction
    public final Object invoke(Object pointerType) {
        PointerType it = (PointerType) pointerType;
        return DraggableElement.a(it);
    }
}
