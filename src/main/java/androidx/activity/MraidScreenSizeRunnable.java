/*
 * Runnable that, for kind 1, asks the MraidWebView target to report its screen size, unless that
 * view is already destroyed.
 */
package androidx.activity;

import app.mraid.MraidWebView;

public final class MraidScreenSizeRunnable implements Runnable {
    // Selects which action run() performs on target.
    public final int kind;
    public final Object target;

    public MraidScreenSizeRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any kind other than 1 falls through and does nothing.
        switch (this.kind) {
            case 1:
                MraidWebView webView = (MraidWebView) this.target;
                // Checking first keeps a torn-down view from being asked for its size.
                if (!webView.getDestroyed()) {
                    webView.notifyScreenSize();
                }
                return;
        }
    }
}
