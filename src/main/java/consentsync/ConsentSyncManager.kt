package consentsync

import app.consent.settings.EPrivacyConsentManager
import bp.Clock
import gdpr.GdprConsentManager
import io.reactivex.Observable
import ni.ResourceLoader
import prefs.Adapters
import prefs.storage.SettingsStorage
import vendors.VendorListRepository
import io.reactivex.subjects.PublishSubject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the consent sync to send the consent after each answer; reset drops what was sent.
 */
internal class ConsentSyncManager(
    clock: Clock,
    eventSettings: SettingsStorage,
    storage: GdprConsentManager.GdprSettings,
    resourceLoader: ResourceLoader,
    consentSettingsManager: EPrivacyConsentManager,
    settingsRepository: VendorListRepository,
) {

    private val requests = PublishSubject.create<Boolean>()

    val syncSettings = SyncSettings(eventSettings)

    /** What the consent server said of the last sync. */
    class SyncSettings(private val storage: SettingsStorage) {
        fun etag() = storage.getObject("etag", null, Adapters.OPTIONAL_STRING)
    }

    /** true for a send of an accepted consent, false for a rejected one. */
    val syncRequests: Observable<Boolean> = requests

    @Volatile
    var sentCount: Int = 0
        private set

    fun request(accepted: Boolean) {
        sentCount++
        requests.onNext(accepted)
    }

    fun reset() {
        sentCount = 0
    }
}

internal class AcceptedSyncJob(private val manager: ConsentSyncManager, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.request(true)
}

internal class RejectedSyncJob(private val manager: ConsentSyncManager, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.request(false)
}
