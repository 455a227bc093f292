/*
 * Zero-argument function over one owner. Kind 0 forwards a SelectionManager to
 * SelectionManagerKt.a, and any other kind forwards a SafeWindowLayoutComponentProvider to that
 * class's f method.
 */
package androidx.compose.foundation.text.selection;

import androidx.window.layout.SafeWindowLayoutComponentProvider;

import functions.NullaryFunction;

public final class t1 implements NullaryFunction {
    /**
     * Only 0 is singled out; every other value takes the second branch.
     */
    public final int kind;
    public final Object owner;

    public t1(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SelectionManagerKt.a((SelectionManager) this.owner);
            default:
                return SafeWindowLayoutComponentProvider.f((SafeWindowLayoutComponentProvider) this.owner);
        }
    }
}
