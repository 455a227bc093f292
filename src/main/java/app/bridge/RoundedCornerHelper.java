/*
 * Reads the bottom-left rounded corner from window insets; the result is null when the display
 * reports no such corner.
 */
package app.bridge;

import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class RoundedCornerHelper {

    // position 3 is the bottom-left corner
    public static RoundedCorner bottomLeftCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT);
    }
}
