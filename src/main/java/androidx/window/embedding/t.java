/*
 * One-argument function chosen by b: 0 passes an EmbeddingBackend to EmbeddingBackend.Companion.b,
 * and any other value passes a Boolean to the fragment's static handleFlag.
 */
package androidx.window.embedding;

import com.lorrafen.ads.fragmentation.InneractiveFragment;

import f50.l;

public final class t implements l {
    public final int b;

    public t(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.b) {
            case 0:
                return EmbeddingBackend.Companion.b((EmbeddingBackend) value);
            default:
                return InneractiveFragment.handleFlag((Boolean) value);
        }
    }
}
