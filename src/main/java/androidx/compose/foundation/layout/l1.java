/*
 * Wraps FlowMeasureLazyPolicy.e as a one-argument function, casting each argument to
 * Placeable.PlacementScope.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import functions.UnaryFunction;

public final class l1 implements UnaryFunction {

    @Override
    public Object invoke(final Object value) {
        return FlowMeasureLazyPolicy.e((Placeable.PlacementScope) value);
    }
}
