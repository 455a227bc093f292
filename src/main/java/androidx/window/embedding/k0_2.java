/*
 * Zero-argument function chosen by b: 0 returns SafeActivityEmbeddingComponentProvider.O(), and
 * any other value returns the result of mj_2.b() on each call.
 */
package androidx.window.embedding;

import com.inmobi.media.mj_2;

public final class k0_2 implements f50.a_2 {
    public final int b;

    public k0_2(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.O();
            default:
                return mj_2.b();
        }
    }
}
