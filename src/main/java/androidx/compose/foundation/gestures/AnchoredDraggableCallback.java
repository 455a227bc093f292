/*
 * Adapts a one-argument function call by handing its untyped argument unchanged to
 * AnchoredDraggableKt.c and returning whatever that call yields.
 */
package androidx.compose.foundation.gestures;

import functions.UnaryFunction;

public final class AnchoredDraggableCallback implements UnaryFunction {
    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        return AnchoredDraggableKt.c(obj);
    }
}
