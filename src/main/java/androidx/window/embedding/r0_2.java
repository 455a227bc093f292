/*
 * Zero-argument function that calls SafeActivityEmbeddingComponentProvider.f0 on each invocation.
 */
package androidx.window.embedding;

public final class r0_2 implements f50.a_2 {
    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.f0();
    }
}
