/*
 * Stateless one-argument function that casts its argument to Offset and returns
 * SelectionMagnifierKt.b of it.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.geometry.Offset;

import functions.UnaryFunction;

public final class d1 implements UnaryFunction {
    @Override
    public final Object invoke(Object offset) {
        return SelectionMagnifierKt.b((Offset) offset);
    }
}
