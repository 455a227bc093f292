/*
 * Wraps TextFieldKeyEventHandler.a as a one-argument function; invoke casts its argument to
 * SelectionMovementDeletionContext and returns the call's result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext;

import functions.UnaryFunction;

public final class q3_2 implements UnaryFunction {

    @Override
    public final Object invoke(final Object value) {
        return TextFieldKeyEventHandler.a((SelectionMovementDeletionContext) value);
    }
}
