/*
 * Supplies a boolean from one of two static helpers, chosen by the mode fixed at construction, and
 * returns it boxed as a Boolean.
 */
package androidx.compose.foundation.gestures;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import functions.NullaryFunction;

public final class BooleanSupplier implements NullaryFunction {
    public final int mode;

    public BooleanSupplier(int mode) {
        this.mode = mode;
    }

    @Override // functions.NullaryFunction
    public final Object invoke() {
        boolean result;
        // Mode 0 reads DragGestureDetectorKt.a; every other value, for example 1, falls to
        // SafeActivityEmbeddingComponentProvider.f.
        switch (this.mode) {
            case 0:
                result = DragGestureDetectorKt.a();
                break;
            default:
                result = SafeActivityEmbeddingComponentProvider.f();
                break;
        }
        return result;
    }
}
