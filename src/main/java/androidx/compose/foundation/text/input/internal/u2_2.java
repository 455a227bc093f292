/*
 * Holds a TextFieldDecoratorModifierNode and a boolean, then applies
 * TextFieldDecoratorModifierNode.x to them and each FillableData passed to invoke.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.autofill.FillableData;

import functions.UnaryFunction;

public final class u2_2 implements UnaryFunction {

    public final boolean b;

    public final TextFieldDecoratorModifierNode c;

    public u2_2(TextFieldDecoratorModifierNode node, boolean flag) {
        super();
        this.b = flag;
        this.c = node;
    }

    @Override
    public final Object invoke(final Object value) {
        // The flag is passed before the node, the reverse of the constructor's order.
        return TextFieldDecoratorModifierNode.x(this.b, this.c, (FillableData) value);
    }
}
