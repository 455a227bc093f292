/*
 * Zero-argument function over one owner, with the target chosen by kind: 0 calls
 * AndroidSelectionHandles_androidKt.a with an OffsetProvider, 1 calls
 * SafeActivityEmbeddingComponentProvider.Q, 2 calls ApsInterstitialActivity.a, and any other value
 * calls na_2.a with the fixed tag "IncompleteLogFinalizer".
 */
package androidx.compose.foundation.text.selection;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.inmobi.media.na_2;

import functions.NullaryFunction;

public final class k implements NullaryFunction {
    public final int kind;
    public final Object owner;

    public k(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Each branch casts the owner to its own type, so the owner given to the constructor must
        // match the kind.
        switch (this.kind) {
            case 0:
                return AndroidSelectionHandles_androidKt.a((OffsetProvider) this.owner);
            case 1:
                return SafeActivityEmbeddingComponentProvider.Q((SafeActivityEmbeddingComponentProvider) this.owner);
            case 2:
                return ApsInterstitialActivity.a((ApsInterstitialActivity) this.owner);
            default:
                return na_2.a((na_2) this.owner, "IncompleteLogFinalizer");
        }
    }
}
