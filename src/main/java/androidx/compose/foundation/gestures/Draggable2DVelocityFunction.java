/*
 * Adapts a one-argument function by casting its argument to Velocity and returning Draggable2DKt.c
 * of it.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.unit.Velocity;

import functions.UnaryFunction;

public final class Draggable2DVelocityFunction implements UnaryFunction {
    @Override // functions.UnaryFunction
    public final Object invoke(Object velocity) {
        return Draggable2DKt.c((Velocity) velocity);
    }
}
