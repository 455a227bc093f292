/*
 * Zero-argument function over one owner. Kind 0 passes the owner as a SelectionManager to
 * SelectionManager.i, and any other kind passes it as a SafeActivityEmbeddingComponentProvider to
 * that class's o method.
 */
package androidx.compose.foundation.text.selection;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import functions.NullaryFunction;

public final class i1_2 implements NullaryFunction {
    public final int kind;
    public final Object owner;

    public i1_2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SelectionManager.i((SelectionManager) this.owner);
            default:
                return SafeActivityEmbeddingComponentProvider.o((SafeActivityEmbeddingComponentProvider) this.owner);
        }
    }
}
