package androidx.activity;

import app.mraid.MraidWebView;

public final class t implements Runnable {
    // Selects which action run() performs on c.
    public final int b;
    public final Object c;

    public t(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 1:
                MraidWebView viewUtils = (MraidWebView) this.c;
                // The dispatch is skipped once the view is destroyed.
                if (!viewUtils.getDestroyed()) {
                    viewUtils.notifyScreenSize();
                }
                return;
        }
    }
}
