/*
 * Turns off enforced contrast behind the window's status bar.
 */
package androidx.activity;

import android.view.Window;

public final class p {
    public static void a(Window window) {
        window.setStatusBarContrastEnforced(false);
    }
}
