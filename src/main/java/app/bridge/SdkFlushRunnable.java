/*
 * Runnable with no state that calls F5.F each time it runs.
 */
package app.bridge;

import com.inmobi.media.F5;

public final class SdkFlushRunnable implements Runnable {

    @Override
    public final void run() {
        F5.F();
    }
}
