/*
 * Adapts a one-argument function by casting its argument to Float and returning the result of
 * TargetedFlingBehaviorKt.a for it.
 */
package androidx.compose.foundation.gestures;

import functions.UnaryFunction;

public final class TargetedFlingFunction implements UnaryFunction {
    @Override // functions.UnaryFunction
    public final Object invoke(Object f) {
        return TargetedFlingBehaviorKt.a((Float) f);
    }
}
