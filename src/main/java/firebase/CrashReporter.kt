/*
 * Shared crash reporting state: updateCrashReporting sets these flags, and log and logException
 * forward to Crashlytics only while both initialized and collectionEnabled are true, otherwise
 * dropping the call.
 */
package firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.atomic.AtomicBoolean

object CrashReporter {
    /**
     * Completed by updateCrashReporting the first time it initializes the app.
     */
    @JvmField
    val initializationDone = CompletableDeferred<Unit>()

    @JvmField
    val initialized = AtomicBoolean(false)

    @JvmField
    val collectionEnabled = AtomicBoolean(false)

    @JvmStatic
    fun log(message: String) {
        if (initialized.get() && collectionEnabled.get()) {
            FirebaseCrashlytics.getInstance().log(message)
        }
    }

    @JvmStatic
    fun logException(exception: Throwable) {
        if (initialized.get() && collectionEnabled.get()) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }
}
