/*
 * Zero-argument function chosen by b: 0 returns SafeActivityEmbeddingComponentProvider.g0(), and
 * any other value creates a new gi.a_2 on every call.
 */
package androidx.window.embedding;

public final class g1 implements f50.a_2 {
    public final int b;

    public g1(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.g0();
            default:
                return new gi.a_2();
        }
    }
}
