/*
 * Runnable with no state that calls F5.N each time it runs.
 */
package app.bridge;

import com.inmobi.media.F5;

public final class SdkNotifyRunnable implements Runnable {

    @Override
    public final void run() {
        F5.N();
    }
}
