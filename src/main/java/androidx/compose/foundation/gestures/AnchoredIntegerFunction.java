package androidx.compose.foundation.gestures;

import functions.UnaryFunction;

public final class AnchoredIntegerFunction implements UnaryFunction {
    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        // Only an Integer or null passes the cast; a Long throws.
        return AnchoredDraggableKt.a((Integer) obj);
    }
}
