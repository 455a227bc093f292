/*
 * Zero-argument function bound to a receiver and chosen by b. A b of 0 passes the receiver to
 * SafeActivityEmbeddingComponentProvider.n, and any other value passes it to na_2.a.
 */
package androidx.window.embedding;

import com.inmobi.media.na_2;

public final class l0 implements f50.a_2 {
    public final int b;
    /**
     * The receiver's required type depends on b; a mismatch fails with ClassCastException at
     * invoke.
     */
    public final Object c;

    public l0(Object receiver, int i) {
        this.b = i;
        this.c = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.n((SafeActivityEmbeddingComponentProvider) this.c);
            default:
                return na_2.a((na_2) this.c);
        }
    }
}
