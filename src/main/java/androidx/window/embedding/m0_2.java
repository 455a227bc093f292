/*
 * Zero-argument function chosen by b: 0 returns SafeActivityEmbeddingComponentProvider.k(), and
 * any other value returns the result of nk_2.a() on each call.
 */
package androidx.window.embedding;

import com.inmobi.media.nk_2;

public final class m0_2 implements f50.a_2 {
    public final int b;

    public m0_2(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.k();
            default:
                return nk_2.a();
        }
    }
}
