package androidx.compose.foundation.gestures;

import commands.CommandEvent;
import contexts.ContextHolder;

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
        // Mode 0 needs a CommandEvent target, and any other mode a ContextHolder.
        switch (this.mode) {
            case 0:
                return MouseWheelScrollingLogic.b((CommandEvent) this.target);
            default:
                ContextHolder holder = (ContextHolder) this.target;
                File eventsDir = new File(holder.context.getCacheDir(), "events");
                // The directory is created on each call if it is missing, for example after the
                // cache is cleared. The returned File itself is not created.
                if (!eventsDir.exists()) {
                    eventsDir.mkdirs();
                }
                return new File(eventsDir, "app_closed.json");
        }
    }
}
