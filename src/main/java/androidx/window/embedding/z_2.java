/*
 * Zero-argument function bound to a receiver and chosen by b. A b of 0 passes the receiver to
 * ExtensionEmbeddingBackend.a. Any other value treats the receiver as an e_2 stream and clears
 * three of its references.
 */
package androidx.window.embedding;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.e_2;

public final class z_2 implements f50.a_2 {
    public final int b;
    public final Object c;

    public z_2(Object receiver, int i) {
        this.b = i;
        this.c = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return ExtensionEmbeddingBackend.a((ExtensionEmbeddingBackend) this.c);
            default:
                e_2 stream = (e_2) this.c;
                // Sets the stream's c, d and e fields to null in place, so later reads of them on
                // this same stream see null.
                stream.c = null;
                stream.d = null;
                stream.e = null;
                // Returns the static q40.i0_2.a once the fields are cleared.
                return q40.i0_2.a;
        }
    }
}
