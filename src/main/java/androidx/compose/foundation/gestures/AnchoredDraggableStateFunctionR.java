/*
 * Adapts a one-argument function by passing its argument, uncast and unchanged, to the method f of
 * the AnchoredDraggableState companion and returning the result.
 */
package androidx.compose.foundation.gestures;

import functions.UnaryFunction;

public final class AnchoredDraggableStateFunctionR implements UnaryFunction {
    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        return ((AnchoredDraggableState.Companion) null).f(obj);
    }
}
