/*
 * One-argument function that takes a WindowMetrics and passes it, with the captured split rule and
 * context, to EmbeddingAdapter.VendorApiLevel1Impl.e.
 */
package androidx.window.embedding;

import android.content.Context;
import android.view.WindowMetrics;

import f50.l;

public final class p implements l {
    public final SplitRule b;
    public final Context c;

    /**
     * Parameter order is context then rule, unlike the field order, so callers must pass the
     * Context first.
     */
    public p(Context context, SplitRule splitRule) {
        this.b = splitRule;
        this.c = context;
    }

    @Override
    public final Object invoke(Object value) {
        return EmbeddingAdapter.VendorApiLevel1Impl.e(this.b, this.c, (WindowMetrics) value);
    }
}
