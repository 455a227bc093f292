/*
 * Binds an ImeEditCommandScope and two ints, then applies ImeEditCommand_androidKt.c to them and
 * each TextFieldBuffer passed to invoke.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import functions.UnaryFunction;

public final class a2_2 implements UnaryFunction {

    public final int b;

    public final ImeEditCommandScope d;

    public final int c;

    public a2_2(ImeEditCommandScope scope, int first, int second) {
        super();
        this.b = first;
        this.c = second;
        this.d = scope;
    }

    @Override
    public final Object invoke(final Object value) {
        // The call takes first, second and scope, in that order, then the buffer, which differs
        // from the constructor's order.
        return ImeEditCommand_androidKt.c(this.b, this.c, this.d, (TextFieldBuffer) value);
    }
}
