package androidx.activity;

import sizing.SizeChangeTask;
import sizing.ViewUtils;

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
            case 0:
                FullyDrawnReporter.a((FullyDrawnReporter) this.c);
                return;
            case 1:
                ViewUtils viewUtils = (ViewUtils) this.c;
                // The dispatch is skipped once the view is destroyed.
                if (!viewUtils.destroyed) {
                    SizeChangeTask.Dispatcher dispatcher = viewUtils.sizeChangeDispatcher;
                    dispatcher.dispatch(viewUtils);
                }
                return;
            // Any b other than 0 or 1 lands here, so c must then be the vungle load g_2.
            default:
                com.vungle.ads.internal.load.g_2.h((com.vungle.ads.internal.load.g_2) this.c);
                return;
        }
    }
}
