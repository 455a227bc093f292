package androidx.compose.foundation.gestures;

import functions.UnaryFunction;

public final class AnimationDataFunction implements UnaryFunction {
    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        // Expects an AnimationData; other types throw ClassCastException.
        return AnimationDataConverter.b((AnimationData) obj);
    }
}
