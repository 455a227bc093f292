/*
 * Supplies a value from one of three static helpers, picked by the mode given at construction, so
 * a single class can serve three zero-argument call sites.
 */
package androidx.compose.foundation.gestures;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.inmobi.media.w6_2;

import functions.NullaryFunction;

public final class DragGestureSupplierC implements NullaryFunction {
    public final int mode;

    public DragGestureSupplierC(int mode) {
        this.mode = mode;
    }

    @Override // functions.NullaryFunction
    public final Object invoke() {
        // Mode 0 calls DragGestureDetectorKt.l and mode 1 calls
        // SafeActivityEmbeddingComponentProvider.B; any other value, for example 2 or -1, ends in
        // w6_2.c.
        switch (this.mode) {
            case 0:
                return DragGestureDetectorKt.l();
            case 1:
                return SafeActivityEmbeddingComponentProvider.B();
            default:
                return w6_2.c();
        }
    }
}
