/*
 * Binds a position, a string and a list, then applies ImeEditCommand_androidKt.b to them and each
 * TextFieldBuffer passed to invoke.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import functions.UnaryFunction;

import java.util.List;

public final class y1 implements UnaryFunction {

    public final String b;

    public final List c;

    public final int d;

    public y1(int position, String text, List items) {
        super();
        this.b = text;
        this.c = items;
        this.d = position;
    }

    @Override
    public final Object invoke(final Object value) {
        // The call takes text, items and position in that order, while the constructor takes
        // position first.
        return ImeEditCommand_androidKt.b(this.b, this.c, this.d, (TextFieldBuffer) value);
    }
}
