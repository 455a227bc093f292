/*
 * Adapts a one-argument function by casting its argument to AnimationVector4D and returning
 * AnimationDataConverter.a for that vector.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.animation.core.AnimationVector4D;

import functions.UnaryFunction;

public final class Vector4Converter implements UnaryFunction {
    @Override // functions.UnaryFunction
    public final Object invoke(Object animationVector) {
        // Only four-dimensional vectors are accepted; a vector with another dimension count fails
        // this cast.
        AnimationVector4D v = (AnimationVector4D) animationVector;
        return AnimationDataConverter.a(v);
    }
}
