/*
 * Stateless object supplying extractors and a feature-completion callback, plus a static
 * arithmetic helper.
 */
package androidx.compose.runtime;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;

import ry.r;

public final class MediaExtractorCallback implements FeatureManager.Callback, r {
    /**
     * Builds a new one-element array with a fresh zz.a_2 on every call.
     */
    @Override
    public final ry.n_2[] createExtractors() {
        return new ry.n_2[]{new zz.a_2()};
    }

    /**
     * Uses int arithmetic, so overflow wraps. For example, (3, 4, 1, 2) gives 12 + 1 + 2 = 15.
     */
    public static int multiplyAndAdd(int value, int factor, int addend, int extra) {
        return (value * factor) + addend + extra;
    }

    @Override
    public final void onCompleted(boolean z) {
        AppEventsManager$start$1.e(z);
    }
}
