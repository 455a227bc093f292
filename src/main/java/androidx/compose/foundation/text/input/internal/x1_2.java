/*
 * Binds an ImeEditCommandScope and two ints, then applies ImeEditCommand_androidKt.d to them and
 * each TextFieldBuffer passed to invoke.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import functions.UnaryFunction;

public final class x1_2 implements UnaryFunction {

    public final ImeEditCommandScope b;

    public final int c;

    public final int d;

    public x1_2(ImeEditCommandScope scope, int first, int second) {
        super();
        this.b = scope;
        this.c = first;
        this.d = second;
    }

    @Override
    public final Object invoke(final Object value) {
        // The ints go first and the scope third, then the buffer, though the scope is the
        // constructor's first argument.
        return ImeEditCommand_androidKt.d(this.c, this.d, this.b, (TextFieldBuffer) value);
    }
}
