/*
 * Wraps the crash-reporting core and exposes the instance registered in the default AppContainer.
 */
package crashlytics;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import core.CrashReportingCore;

import platform.AppContainer;

public final class CrashlyticsComponent {
    @VisibleForTesting
    public final CrashReportingCore component;

    public CrashlyticsComponent(@NonNull CrashReportingCore component) {
        this.component = component;
    }

    @NonNull
    public static CrashlyticsComponent getInstance() {
        // Throws NullPointerException instead of returning null when the default container has no
        // CrashlyticsComponent, so callers never receive null.
        CrashlyticsComponent crashlyticsComponent = AppContainer.getDefault().get(CrashlyticsComponent.class);
        if (crashlyticsComponent != null) {
            return crashlyticsComponent;
        }
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }
}
