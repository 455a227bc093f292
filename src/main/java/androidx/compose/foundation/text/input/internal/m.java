/*
 * Runs one of two calls on the object in c, chosen by the int b fixed at construction, and returns
 * that call's result.
 */
package androidx.compose.foundation.text.input.internal;

import com.moloco.sdk.internal.ilrd.provider.g_2;

import functions.NullaryFunction;

import streams.StreamOperators;

public final class m implements NullaryFunction {

    // Selects which branch invoke runs.
    public final int b;

    public final Object c;

    public m(Object target, int kind) {
        super();
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 casts c to CoreTextFieldSemanticsModifierNode; every other kind casts c to g_2
        // and passes its field g to StreamOperators.asReadOnly.
        switch (this.b) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.g((CoreTextFieldSemanticsModifierNode) this.c);
            default:
                return StreamOperators.asReadOnly(((g_2) this.c).g);
        }
    }
}
