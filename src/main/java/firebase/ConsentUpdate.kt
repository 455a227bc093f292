package firebase

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Consent is stored first, so log calls stop as soon as it is withdrawn, even before the collector
 * is told.
 */
suspend fun updateCrashReporting(context: Context, enabled: Boolean) {
    // Remember the consent so the crash reporter only records while it is given
    CrashReporter.collectionEnabled.set(enabled)

    // Initialization
    if (enabled && !CrashReporter.initialized.get()) {
        FirebaseApp.initializeApp(context)

        // Mark crash reporting as initialized
        CrashReporter.initialized.set(true)

        // Signal that initialization has finished
        CrashReporter.initializationDone.complete(Unit)
    }

    // Update the collector
    if (CrashReporter.initialized.get()) {
        // Skipped until initialized, because getInstance needs a started FirebaseApp.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled)
    }
}
