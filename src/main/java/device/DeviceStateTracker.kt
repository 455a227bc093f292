package device

import identification.IdentificationManager
import io.reactivex.Observable
import java.util.Locale
import ln.AppIdentity
import prefs.Adapters
import prefs.storage.SettingsStorage
import io.reactivex.subjects.PublishSubject

/**
 * The device's ad-tracking state: each change of the limit-ad-tracking flag is told.
 */
internal class DeviceStateTracker(
    tracker: AppIdentity,
    private val storage: SettingsStorage,
    adIds: IdentificationManager,
) {

    /** The app as the consent server knows it. */
    val packageName: String = tracker.context.packageName

    val appName: String? = tracker.context.applicationInfo.loadLabel(tracker.context.packageManager).toString()

    val countryCode: String? = Locale.getDefault().country.takeIf { it.isNotEmpty() }

    /** The Facebook id for vendors, where the Facebook SDK set one. */
    val fbidfv: String? = storage.getObject("fbidfv", null, Adapters.OPTIONAL_STRING).get()

    fun getAppKey(): String = storage.getObject("appKey", packageName, Adapters.STRING).get()

    /** Whether a CCPA answer has been collected on this device. */
    fun isCcpaCollected(): Boolean = storage.getLong("ccpaCollected").isSet()


    private val changes = PublishSubject.create<Boolean>()

    @Volatile
    var limitAdTracking: Boolean? = null
        private set

    val stateChanges: Observable<Boolean> = changes

    fun update(limitAdTracking: Boolean) {
        if (this.limitAdTracking == limitAdTracking) return
        this.limitAdTracking = limitAdTracking
        changes.onNext(limitAdTracking)
    }
}
