// Stand-in for Firebase Crashlytics, the crash reporting service (not served by this machine's
// registry, see FirebaseApp): it prints and keeps the logs and exceptions it is given, and needs
// the Firebase app started first, as the service does.
package com.google.firebase.crashlytics;

import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /** What reached the crash reporting: "log: ...", "exception: ...", "collection: ...". */
    public final List<String> received = new CopyOnWriteArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        if (!FirebaseApp.isStarted()) {
            throw new IllegalStateException("Default FirebaseApp is not initialized");
        }
        return INSTANCE;
    }

    public void log(String message) {
        receive("log: " + message);
    }

    public void recordException(Throwable exception) {
        receive("exception: " + exception);
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        receive("collection: " + enabled);
    }

    private void receive(String what) {
        received.add(what);
        System.out.println("crash reporting receives " + what);
    }
}
