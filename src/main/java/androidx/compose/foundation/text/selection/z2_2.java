package androidx.compose.foundation.text.selection;

import callbacks.PendingAction;

import functions.NullaryFunction;

import lang.ResultHolder;

/**
 * Zero-argument callback over one owner. Kind 0 needs a TextFieldSelectionManager.
 */
public final class z2_2 implements NullaryFunction {
    public final int kind;
    public final Object owner;

    public z2_2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextFieldSelectionManagerKt.d((TextFieldSelectionManager) this.owner);
            // Any nonzero kind runs the owner as a PendingAction and returns
            // ResultHolder.INSTANCE, not anything from run.
            default:
                ((PendingAction) this.owner).run();
                return ResultHolder.INSTANCE;
        }
    }
}
