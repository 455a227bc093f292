/*
 * Packs two unrelated zero-argument callbacks into one class: the mode given at construction picks
 * which static helper is called, and the stored target is cast to the type that helper needs. Mode
 * 0 works on an AnchoredDraggableState, and every other mode works on a
 * SafeActivityEmbeddingComponentProvider.
 */
package androidx.compose.foundation.gestures;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import functions.NullaryFunction;

public final class AnchoredDraggableStateSupplier implements NullaryFunction {
    /**
     * Fixed at construction; 0 selects the anchored-draggable branch and any other value, such as
     * 1 or -1, selects the default branch.
     */
    public final int mode;
    /**
     * Must match the mode: an AnchoredDraggableState for mode 0, otherwise a
     * SafeActivityEmbeddingComponentProvider, or the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public AnchoredDraggableStateSupplier(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // functions.NullaryFunction
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return AnchoredDraggableState.d((AnchoredDraggableState) this.target);
            default:
                return SafeActivityEmbeddingComponentProvider.s((SafeActivityEmbeddingComponentProvider) this.target);
        }
    }
}
