/*
 * Two static helpers, one for size sums and one for string building.
 */
package androidx.media3.extractor.mp4;

import com.google.android.gms.internal.consent_sdk.zzpv;

public final class d {
    public static int sumWithOffsets(int baseSize, int childSize1, int childSize2) {
        return zzpv.zzC(baseSize) + childSize1 + childSize2;
    }

    /**
     * Joins prefix, suffix and then track as decimal text: track 3 with "a" and "b" gives "ab3".
     */
    public static String concatWithInt(int track, String prefix, String suffix) {
        return prefix + suffix + track;
    }
}
