/*
 * Dispatches incoming analytics messages: it pulls the "name" and "params" out of each bundle and
 * sends them to either the Crashlytics handler or the general analytics handler.
 */
package crashlytics;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.Locale;

import analytics.AnalyticsEventHandler;
import analytics.AnalyticsEventReceiver;
import analytics.CrashlyticsEventHandler;

public final class AnalyticsEventListener {

    public AnalyticsEventHandler analyticsHandler;
    public CrashlyticsEventHandler crashlyticsHandler;

    public final void onMessage(int i, @Nullable Bundle bundle) {
        Locale locale = Locale.US;
        String str = "Analytics listener received message. ID: " + i + ", Extras: " + bundle;
        // The message is logged verbosely only when the FirebaseCrashlytics tag allows it.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", str, null);
        }
        // A null bundle or a missing name drops the message; missing params become an empty Bundle
        // so routing still works.
        String string = bundle == null ? null : bundle.getString("name");
        if (string != null) {
            Bundle bundle2 = bundle.getBundle("params");
            if (bundle2 == null) {
                bundle2 = new Bundle();
            }
            // Params whose "_o" entry equals "clx" go to crashlyticsHandler and all others to
            // analyticsHandler; if the chosen handler is unset, the event is dropped.
            AnalyticsEventReceiver receiver = "clx".equals(bundle2.getString("_o")) ? this.crashlyticsHandler : this.analyticsHandler;
            if (receiver != null) {
                receiver.onEvent(string, bundle2);
            }
        }
    }
}
