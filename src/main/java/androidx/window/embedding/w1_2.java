/*
 * Zero-argument function bound to a receiver and chosen by b. A b of 0 passes the receiver to
 * SafeActivityEmbeddingComponentProvider.C, and 1 passes it to xi_2.c. Any other value gets a
 * ViewModel factory from a fragment's consent provider.
 */
package androidx.window.embedding;

import androidx.lifecycle.ViewModelProvider;

import com.inmobi.media.xi_2;

import consent.ui.block.BlockAppFragment;

public final class w1_2 implements f50.a_2 {
    public final int b;
    public final Object c;

    public w1_2(Object receiver, int i) {
        this.b = i;
        this.c = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.C((SafeActivityEmbeddingComponentProvider) this.c);
            case 1:
                return xi_2.c((xi_2) this.c);
            default:
                // Calls the fragment's consentProvider with the fragment itself and casts the
                // result, which fails with ClassCastException if it is not a
                // ViewModelProvider.Factory.
                return (ViewModelProvider.Factory) ((BlockAppFragment) this.c).consentProvider.invoke(this.c);
        }
    }
}
