/*
 * Builds an android.app.GameState, passing the loading flag, mode and two further ints to its
 * constructor in the same order.
 */
package androidx.compose.foundation;

import android.app.GameState;

public final class r1_2 {

    public static GameState a(boolean isLoading, int mode, int label, int quality) {
        return new GameState(isLoading, mode, label, quality);
    }
}
