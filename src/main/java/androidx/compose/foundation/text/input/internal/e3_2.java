/*
 * Holds a TextFieldDecoratorModifierNode and a boolean, then applies
 * TextFieldDecoratorModifierNode.l to them and each AnnotatedString passed to invoke.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.AnnotatedString;

import functions.UnaryFunction;

public final class e3_2 implements UnaryFunction {

    public final boolean b;

    public final TextFieldDecoratorModifierNode c;

    public e3_2(TextFieldDecoratorModifierNode node, boolean flag) {
        super();
        this.b = flag;
        this.c = node;
    }

    @Override
    public final Object invoke(final Object value) {
        // The flag is passed before the node, the reverse of the constructor's order.
        return TextFieldDecoratorModifierNode.l(this.b, this.c, (AnnotatedString) value);
    }
}
