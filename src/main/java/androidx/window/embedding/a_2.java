/*
 * Consumer adapter: each embedded activity window info it receives is cast and passed, with the
 * held s50.u, to ActivityEmbeddingController$embeddedActivityWindowInfo$1.i.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

public final class a_2 implements Consumer {
    public final s50.u b;

    public a_2(s50.u scope) {
        this.b = scope;
    }

    @Override
    public final void accept(Object value) {
        ActivityEmbeddingController$embeddedActivityWindowInfo$1.i(this.b, (EmbeddedActivityWindowInfo) value);
    }
}
