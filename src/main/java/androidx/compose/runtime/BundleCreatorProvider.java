/*
 * Stateless object that acts as a Bundleable.Creator by delegating to AdPlaybackState.a and as an
 * m20.b_2 supplying a fixed string. It also offers a static concatenation helper.
 */
package androidx.compose.runtime;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;

public final class BundleCreatorProvider implements Bundleable.Creator, m20.b_2 {
    /**
     * Puts str first and obj after it, so concatString(5, "id=") yields "id=5". A null obj appends
     * "null".
     */
    public static String concatString(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        return sb.toString().toString();
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        return AdPlaybackState.a(bundle);
    }

    /**
     * Returns the same constant text on every call.
     */
    @Override
    public final Object get() {
        return "Request start";
    }
}
