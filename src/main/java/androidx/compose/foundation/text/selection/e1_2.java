/*
 * Stateless one-argument function that casts its argument to AnimationVector2D and returns
 * SelectionMagnifierKt.d of it.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.animation.core.AnimationVector2D;

import functions.UnaryFunction;

public final class e1_2 implements UnaryFunction {
    @Override
    public final Object invoke(Object size) {
        return SelectionMagnifierKt.d((AnimationVector2D) size);
    }
}
