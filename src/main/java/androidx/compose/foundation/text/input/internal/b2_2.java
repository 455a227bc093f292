/*
 * Wraps ImeEditCommand_androidKt.g as a one-argument function; invoke casts its argument to
 * TextFieldBuffer and returns the call's result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import functions.UnaryFunction;

public final class b2_2 implements UnaryFunction {

    @Override
    public final Object invoke(final Object value) {
        return ImeEditCommand_androidKt.g((TextFieldBuffer) value);
    }
}
