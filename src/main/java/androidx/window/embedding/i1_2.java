/*
 * Zero-argument function chosen by b: 0 returns SafeActivityEmbeddingComponentProvider.P(), and
 * any other value returns the result of v6_2.a() on each call.
 */
package androidx.window.embedding;

import com.inmobi.media.v6_2;

public final class i1_2 implements f50.a_2 {
    public final int b;

    public i1_2(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.P();
            default:
                return v6_2.a();
        }
    }
}
