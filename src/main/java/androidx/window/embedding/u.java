/*
 * One-argument function that casts its argument to EmbeddingBackend and returns
 * EmbeddingBackend.Companion.a of it.
 */
package androidx.window.embedding;

import f50.l;

public final class u implements l {
    @Override
    public final Object invoke(Object value) {
        return EmbeddingBackend.Companion.a((EmbeddingBackend) value);
    }
}
