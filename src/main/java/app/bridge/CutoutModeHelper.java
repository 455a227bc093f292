/*
 * Puts a window's layout parameters back to the default display cutout mode, changing the given
 * params object in place.
 */
package app.bridge;

import android.view.WindowManager;

public final class CutoutModeHelper {

    // 0 is the default display cutout mode
    public static void resetCutoutMode(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
    }
}
