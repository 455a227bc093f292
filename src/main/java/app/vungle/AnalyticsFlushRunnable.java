/*
 * Runnable with no state that calls AnalyticsClient.a each time it runs.
 */
package app.vungle;

import com.vungle.ads.internal.AnalyticsClient;

public final class AnalyticsFlushRunnable implements Runnable {

    @Override
    public final void run() {
        AnalyticsClient.a();
    }
}
