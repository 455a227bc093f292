/*
 * Bundleable creator that rebuilds a PercentageRating from a Bundle, plus a helper that stores two
 * ints in a map.
 */
package androidx.media3.extractor.mkv;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PercentageRating;

import java.util.HashMap;

public final class c_2 implements Bundleable.Creator {
    /**
     * Puts value under keyA, then id under keyB, so when both keys are equal id overwrites value.
     */
    public static void putKeyedInts(int value, int id, String keyA, String keyB, HashMap map) {
        map.put(keyA, value);
        map.put(keyB, id);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return PercentageRating.b(bundle);
    }
}
