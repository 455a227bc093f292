/*
 * Runnable with no state that calls F5.J each time it runs.
 */
package app.bridge;

import com.inmobi.media.F5;

public final class SdkJobRunnable implements Runnable {

    @Override
    public final void run() {
        F5.J();
    }
}
