/*
 * Two static helpers: one returns zzidj.zzF of the first int plus the other three ints, and the
 * other returns the text length after resetting the state's cached X.
 */
package androidx.compose.foundation.text.selection;

import com.google.android.gms.internal.ads.zzidj;

public final class l {
    public static int computeFieldSize(int childCountA, int childCountB, int depthA, int depthB) {
        return zzidj.zzF(childCountA) + childCountB + depthA + depthB;
    }

    public static int resetAndGetTextLength(BaseTextPreparedSelection state) {
        state.getState().resetCachedX();
        return state.getText$foundation().length();
    }
}
