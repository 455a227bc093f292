/*
 * Two-argument function that captures layout coordinates. Given an accumulated Selectable and the
 * next Selectable, it returns SelectionRegistrarImpl.a applied to the coordinates and both of
 * them.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.layout.LayoutCoordinates;

import functions.BinaryFunction;

public final class e2_2 implements BinaryFunction {
    /**
     * Set once at construction and passed unchanged on every call.
     */
    public final LayoutCoordinates coordinates;

    public e2_2(LayoutCoordinates coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public final Object invoke(Object accObj, Object selectableObj) {
        Selectable acc = (Selectable) accObj;
        Selectable selectable = (Selectable) selectableObj;
        return SelectionRegistrarImpl.a(coordinates, acc, selectable);
    }
}
