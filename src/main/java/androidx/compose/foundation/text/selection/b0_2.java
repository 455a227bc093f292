/*
 * Zero-argument function whose result depends on kind: kind 0 forwards to
 * PlatformSelectionBehaviors_androidKt.a, and any other kind forwards to
 * SafeActivityEmbeddingComponentProvider.t.
 */
package androidx.compose.foundation.text.selection;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import functions.NullaryFunction;

public final class b0_2 implements NullaryFunction {
    public final int kind;

    public b0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PlatformSelectionBehaviors_androidKt.a();
            default:
                return SafeActivityEmbeddingComponentProvider.t();
        }
    }
}
