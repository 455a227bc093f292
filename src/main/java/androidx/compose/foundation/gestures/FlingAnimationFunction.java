/*
 * Captures two animation specs and three functions at construction and, on each invoke, hands all
 * five plus the call's argument to method h of the AnchoredDraggableState companion. The instance
 * holds no mutable state, so it can be invoked repeatedly with the same configuration.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;

import functions.NullaryFunction;
import functions.UnaryFunction;

public final class FlingAnimationFunction implements UnaryFunction {
    public final DecayAnimationSpec decayAnimationSpec;
    public final AnimationSpec animationSpec;
    public final UnaryFunction firstFunction;
    public final NullaryFunction supplier;
    public final UnaryFunction secondFunction;

    /**
     * The constructor takes the specs first and the functions after, but h receives them in
     * another order: both functions, then the supplier, then the specs, so changing either
     * signature means keeping this mapping in step.
     */
    public FlingAnimationFunction(AnimationSpec animationSpec, DecayAnimationSpec decayAnimationSpec, UnaryFunction unaryFunction, NullaryFunction nullaryFunction, UnaryFunction secondUnaryFunction) {
        this.firstFunction = unaryFunction;
        this.supplier = nullaryFunction;
        this.animationSpec = animationSpec;
        this.decayAnimationSpec = decayAnimationSpec;
        this.secondFunction = secondUnaryFunction;
    }

    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        UnaryFunction unaryFunction = this.firstFunction;
        NullaryFunction nullaryFunction = this.supplier;
        // The argument of invoke is passed through untouched as the last parameter of h, after the
        // five captured values.
        return ((AnchoredDraggableState.Companion) null).h(unaryFunction, nullaryFunction, this.animationSpec, this.decayAnimationSpec, this.secondFunction, obj);
    }
}
