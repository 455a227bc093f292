/*
 * Consumer adapter: each value is cast to List and passed, with the held s50.u, to
 * SplitController$splitInfoList$1.i.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import java.util.List;

public final class z1_2 implements Consumer {
    public final s50.u b;

    public z1_2(s50.u scope) {
        this.b = scope;
    }

    @Override
    public final void accept(Object value) {
        SplitController$splitInfoList$1.i(this.b, (List) value);
    }
}
