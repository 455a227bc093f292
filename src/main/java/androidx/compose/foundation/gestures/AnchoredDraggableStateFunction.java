/*
 * Adapts a one-argument function by passing the untyped argument, uncast, to the static
 * AnchoredDraggableState.b and returning its result.
 */
package androidx.compose.foundation.gestures;

import functions.UnaryFunction;

public final class AnchoredDraggableStateFunction implements UnaryFunction {
    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        return AnchoredDraggableState.b(obj);
    }
}
