package identification

import android.content.Context
import app.scope.AppScopes
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import consentlog.ConsentLog
import firebase.updateCrashReporting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.logging.Level
import prefs.Adapters
import prefs.storage.SettingsStorage
import vm.PrefsFactory

/**
 * The app's identifiers: the installation id the consent sync sends, and the switches of the
 * identifiers that analytics partners may collect (Adjust, Firebase), as the consent allows.
 */
internal class IdentificationManager(private val context: Context) : deviceid.DeviceIdProvider {

    private val storage = SettingsStorage(PrefsFactory.getSharedPreferences(context, "com.lorrafen.identification"))

    @Volatile
    var adjustEnabled: Boolean = false
        private set

    @Volatile
    var firebaseEnabled: Boolean = false
        private set

    /** The app's id with the consent service, once it gave one. */
    val eaid: String
        get() = storage.getObject("easyAppId", "", Adapters.STRING).get()

    /** A random id made at the first start and kept. */
    suspend fun getInstallationId(): String = synchronized(this) {
        val id = storage.getObject("installationId", "", Adapters.STRING)
        id.get().ifEmpty { UUID.randomUUID().toString().also(id::set) }
    }

    /** The advertising id the store's ad services gave, if any. */
    suspend fun getAdvertisingId(): String = advertisingId.get()

    private val advertisingId get() = storage.getObject("advertisingId", "", Adapters.STRING)

    /** Keeps the advertising id that the device's advertising-ID service gives; returns its LAT flag. */
    fun readAdvertisingInfo(): Boolean {
        val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        advertisingId.set(info.id.orEmpty())
        return info.isLimitAdTrackingEnabled
    }

    fun setAdjustEnabled(enabled: Boolean) {
        adjustEnabled = enabled
        log("Adjust", enabled)
    }

    /** Firebase's crash reporting follows the same consent, one update after another in order. */
    fun setFirebaseEnabled(enabled: Boolean) {
        firebaseEnabled = enabled
        log("Firebase", enabled)
        AppScopes.ioScope.launch(firebaseUpdates) { updateCrashReporting(context, enabled) }
    }

    private val firebaseUpdates = Dispatchers.IO.limitedParallelism(1)

    private fun log(name: String, enabled: Boolean) {
        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[Identification] $name enabled=$enabled")
        }
    }
}
