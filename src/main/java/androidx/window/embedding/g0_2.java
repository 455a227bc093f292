/*
 * Zero-argument function chosen by b: 0 returns SafeActivityEmbeddingComponentProvider.i(), and
 * any other value returns the static q40.i0_2.a without other work.
 */
package androidx.window.embedding;

public final class g0_2 implements f50.a_2 {
    public final int b;

    public g0_2(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.i();
            default:
                return q40.i0_2.a;
        }
    }
}
