/*
 * Runs one of two calls on the stored object c and the argument to invoke, chosen by the int b
 * fixed at construction.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.material.IconKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import functions.UnaryFunction;

public final class w2_2 implements UnaryFunction {

    // Selects which branch invoke runs.
    public final int b;

    public final Object c;

    public w2_2(Object target, int kind) {
        super();
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke(final Object value) {
        // Kind 0 casts c to TextFieldDecoratorModifierNode and the argument to Offset for
        // TextFieldDecoratorModifierNode.g. Every other kind casts c to String and the argument to
        // SemanticsPropertyReceiver for IconKt.a.
        switch (this.b) {
            case 0:
                return TextFieldDecoratorModifierNode.g((TextFieldDecoratorModifierNode) this.c, (Offset) value);
            default:
                return IconKt.a((String) this.c, (SemanticsPropertyReceiver) value);
        }
    }
}
