// Stand-in for Google Play services' advertising-ID service (a device service; its client library is
// not on Maven Central, the registry here). It answers its own setting: the device's advertising id,
// made once and kept while the process runs, and the limit-ad-tracking flag, off unless a test sets
// it; with the flag on, the id is all zeros, as a device gives it then.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import java.util.UUID;

public class AdvertisingIdClient {
    /** The device's limit-ad-tracking setting. */
    public static volatile boolean limitAdTracking;

    private static final String ID = UUID.randomUUID().toString();

    public static Info getAdvertisingIdInfo(Context context) {
        boolean limited = limitAdTracking;
        return new Info(limited ? new UUID(0, 0).toString() : ID, limited);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
