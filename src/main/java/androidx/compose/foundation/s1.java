/*
 * Builds a GameState, swapping the parameters into the constructor's (isLoading, mode) order.
 */
package androidx.compose.foundation;

import android.app.GameState;

public final class s1 {

    public static GameState a(int mode, boolean isLoading) {
        return new GameState(isLoading, mode);
    }
}
