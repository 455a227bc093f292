/*
 * Resolves the file app_closed.json inside an "events" folder under the app's cache directory,
 * creating that folder first if it is missing. The target supplies the Context through a
 * ContextHolder, and each call rebuilds the path.
 */
package androidx.compose.foundation.gestures;

import bannersize.ContextHolder;

import kotlin.jvm.functions.Function0;

import java.io.File;

public final class AppClosedFileProvider implements Function0 {
    public final int mode;
    public final Object target;

    public AppClosedFileProvider(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The switch holds only a default branch, so any mode value reaches the same code.
        switch (this.mode) {
            default:
                ContextHolder holder = (ContextHolder) this.target;
                // With a cache directory such as /data/.../cache, this yields
                // /data/.../cache/events, and the returned file is events/app_closed.json.
                File eventsDir = new File(holder.getContext().getCacheDir(), "events");
                // The folder is created before the File is returned so that a caller writing to it
                // finds a parent directory; mkdirs also creates any missing parents.
                if (!eventsDir.exists()) {
                    eventsDir.mkdirs();
                }
                return new File(eventsDir, "app_closed.json");
        }
    }
}
