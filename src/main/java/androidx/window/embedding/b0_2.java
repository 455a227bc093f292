/*
 * Consumer adapter: each value is cast to OverlayInfo and passed, with the held s50.u, to
 * OverlayController$overlayInfo$1.h.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

public final class b0_2 implements Consumer {
    public final s50.u b;

    public b0_2(s50.u scope) {
        this.b = scope;
    }

    @Override
    public final void accept(Object value) {
        OverlayController$overlayInfo$1.h(this.b, (OverlayInfo) value);
    }
}
