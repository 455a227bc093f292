/*
 * Runs one of two static calls on the object in c, chosen by the int b fixed at construction, and
 * returns its result.
 */
package androidx.compose.foundation.text.input.internal;

import com.inmobi.media.d6_2;

import functions.NullaryFunction;

public final class p2_2 implements NullaryFunction {

    // Selects which branch invoke runs.
    public final int b;

    public final Object c;

    public p2_2(Object target, int kind) {
        super();
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 casts c to TextFieldDecoratorModifierNode and calls t; every other kind casts c
        // to d6_2 and calls d6_2.a.
        switch (this.b) {
            case 0:
                return TextFieldDecoratorModifierNode.t((TextFieldDecoratorModifierNode) this.c);
            default:
                return d6_2.a((d6_2) this.c);
        }
    }
}
