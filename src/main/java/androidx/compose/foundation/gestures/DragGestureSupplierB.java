/*
 * Supplies a value from one of two static helpers, picked by the mode given at construction: mode
 * 0 calls DragGestureDetectorKt.b.
 */
package androidx.compose.foundation.gestures;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import functions.NullaryFunction;

public final class DragGestureSupplierB implements NullaryFunction {
    public final int mode;

    public DragGestureSupplierB(int mode) {
        this.mode = mode;
    }

    @Override // functions.NullaryFunction
    public final Object invoke() {
        // Only 0 is matched; every other mode value, such as 1, runs
        // SafeActivityEmbeddingComponentProvider.D instead.
        switch (this.mode) {
            case 0:
                return DragGestureDetectorKt.b();
            default:
                return SafeActivityEmbeddingComponentProvider.D();
        }
    }
}
