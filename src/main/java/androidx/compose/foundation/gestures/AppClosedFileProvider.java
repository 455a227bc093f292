package androidx.compose.foundation.gestures;

import bannersize.ContextHolder;

import functions.NullaryFunction;

import java.io.File;

public final class AppClosedFileProvider implements NullaryFunction {
    public final int mode;
    public final Object target;

    public AppClosedFileProvider(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // functions.NullaryFunction
    public final Object invoke() {
        switch (this.mode) {
            default:
                ContextHolder holder = (ContextHolder) this.target;
                File eventsDir = new File(holder.getContext().getCacheDir(), "events");
                // The directory is created on each call if it is missing, for example after the
                // cache is cleared. The returned File itself is not created.
                if (!eventsDir.exists()) {
                    eventsDir.mkdirs();
                }
                return new File(eventsDir, "app_closed.json");
        }
    }
}
