/*
 * Zero-argument function chosen by b: 0 returns SafeActivityEmbeddingComponentProvider.u(), and
 * any other value returns yd.a_2.g.a() cast to h_2.
 */
package androidx.window.embedding;

import yd.h_2;

public final class f1_2 implements f50.a_2 {
    public final int b;

    public f1_2(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.u();
            default:
                // The cast throws ClassCastException if a() yields another type.
                return (h_2) yd.a_2.g.a();
        }
    }
}
