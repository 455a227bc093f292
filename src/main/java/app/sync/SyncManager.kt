/*
 * Watches the consent, session, region, network and TCF-field streams, and turns any relevant
 * change into server syncs that run one at a time. The init block builds one Unit stream per
 * source and merges them. It then waits for a one-second lull and builds a request from the
 * current consent through createSyncRequest. A repeat of the last request is dropped unless the
 * stored shouldSync flag is set, and each request that passes goes to SyncRequestHandler in order.
 * The shouldSync flag is shared with the handler and the network stream: it is set when a sync is
 * owed and cleared when one is sent.
 */
package app.sync

import android.annotation.SuppressLint
import com.lorrafen.consent2.sync.dto.UserState
import common.SyncRequest
import consent.migration.SyncEvents
import consent2.BooleanFilterFlow
import consent2.ConsentActionHandler
import consent2.ConsentManager
import device.DeviceStateTracker
import gdpr.GdprConsentManager
import geo.RegionManager
import hp.StorageProvider
import identification.IdentificationManager
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asObservable
import log.SyncLog
import option.None
import option.Option
import option.Some
import option.unwrap
import session.SessionTracker
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.logging.Level

internal class SyncManager(
    val settings: SyncSettings,
    val gdprConsentSettings: GdprConsentManager.GdprSettings,
    val syncAgent: DeviceStateTracker,
    val regionManager: RegionManager,
    val gdpr: ConsentManager,
    val sessionTracker: SessionTracker,
    identity: IdentificationManager,
    storageProvider: StorageProvider,
    val dependencies: SyncDependencies,
    val syncEvents: SyncEvents
) {

    /**
     * The whole pipeline is wired and subscribed inside the constructor, so every dependency
     * passed in must already be usable when the instance is created.
     */
    init {
        // Only the fact of a change matters, so each value becomes Unit, and a repeat of the same
        // consent value is ignored.
        val iabChanges = gdpr.consentFlow
            .skip(1)
            .distinctUntilChanged()
            .doOnNext { SyncLog.log.run { if (isEnabled) logger.log(Level.INFO, "[Sync] IAB consent changed") } }
            .map { Unit }

        // A session emission passes only while gdpr.isConsentComplete() is true at that moment;
        // SyncFlow turns each Int into Unit, and asObservable bridges the flow into Rx.
        val sessionChanges = SyncFlow(
            sessionTracker.sessionStates()
                .filter { gdpr.isConsentComplete() }
                .onEach { SyncLog.log.run { if (isEnabled) logger.log(Level.INFO, "[Sync] session changed") } }
        ).asObservable()

        // A data-source request marks a sync as owed before it is merged. This lets it pass the
        // repeat check after the debounce and also arms the network trigger below.
        val dataSourceUpdates = regionManager.requestRelay
            .doOnNext { settings.shouldSync().set(true) }

        // The filter runs before distinctUntilChanged, so states seen while GDPR does not apply
        // are never compared. The first applicable state after such a gap counts as a change only
        // if it differs from the last applicable state that passed.
        val consentChanges = syncAgent.stateChanges
            .skip(1)
            .filter { gdprConsentSettings.isApplicable() }
            .distinctUntilChanged()
            .doOnNext { SyncLog.log.run { if (isEnabled) logger.log(Level.INFO, "[Sync] consent state changed") } }
            .map { Unit }

        val privacyChanges = regionManager.regionChanges
            .skip(1)
            .distinctUntilChanged()
            .doOnNext { SyncLog.log.run { if (isEnabled) logger.log(Level.INFO, "[Sync] privacy state changed") } }
            .map { Unit }

        // Each source emits its current value first; skip(1) drops it so only later changes pass.
        val purposesChanges = gdpr.gdprConsent.tcf.purposes.changes
            .startWith(Unit)
            .map(ResponseMapper { gdpr.gdprConsent.tcf.purposes.get() })
            .distinctUntilChanged()
            .skip(1)
            .doOnNext { SyncLog.log.run { if (isEnabled) logger.log(Level.INFO, "[Sync] purposes changed") } }
            .map { Unit }

        // startWith(Unit) forces a first read of the current vendors, giving distinctUntilChanged
        // a baseline. Because of the isNotEmpty filter, going from a non-empty value to an empty
        // one triggers no sync, unlike purposes.
        val vendorsChanges = gdpr.gdprConsent.tcf.vendors.changes
            .startWith(Unit)
            .map { gdpr.gdprConsent.tcf.vendors.get() }
            .distinctUntilChanged()
            .skip(1)
            .filter { it.isNotEmpty() }
            .doOnNext { SyncLog.log.run { if (isEnabled) logger.log(Level.INFO, "[Sync] vendors changed") } }
            .map { Unit }

        // Same pattern as vendors: a baseline read, a skip of that read, and no trigger when the
        // new value is empty.
        val legitimateInterestsChanges = gdpr.gdprConsent.tcf.legitimateInterests.changes
            .startWith(Unit)
            .map { gdpr.gdprConsent.tcf.legitimateInterests.get() }
            .distinctUntilChanged()
            .skip(1)
            .filter { it.isNotEmpty() }
            .doOnNext { SyncLog.log.run { if (isEnabled) logger.log(Level.INFO, "[Sync] legitimate interests changed") } }
            .map { Unit }

        // Same pattern as vendors; FunctionApplier with an empty lambda maps each value to Unit,
        // as the other streams do with map { Unit }.
        val specialFeaturesChanges = gdpr.gdprConsent.tcf.specialFeatures.changes
            .startWith(Unit)
            .map { gdpr.gdprConsent.tcf.specialFeatures.get() }
            .distinctUntilChanged()
            .skip(1)
            .filter { it.isNotEmpty() }
            .doOnNext { SyncLog.log.run { if (isEnabled) logger.log(Level.INFO, "[Sync] special features changed") } }
            .map(FunctionApplier { })

        val publisherRestrictionsChanges = gdpr.gdprConsent.tcf.publisherRestrictions.changes
            .startWith(Unit)
            .map { gdpr.gdprConsent.tcf.publisherRestrictions.get() }
            .distinctUntilChanged()
            .skip(1)
            .filter { it.isNotEmpty() }
            .doOnNext { SyncLog.log.run { if (isEnabled) logger.log(Level.INFO, "[Sync] publisher restrictions changed") } }
            .map { Unit }

        val vendorLegitimateInterestsChanges = gdpr.gdprConsent.tcf.vendorLegitimateInterests.changes
            .startWith(Unit)
            .map { gdpr.gdprConsent.tcf.vendorLegitimateInterests.get() }
            .distinctUntilChanged()
            .skip(1)
            .filter { it.isNotEmpty() }
            .doOnNext { SyncLog.log.run { if (isEnabled) logger.log(Level.INFO, "[Sync] vendor legitimate interests changed") } }
            .map { Unit }

        // Each emission here is only a trigger, so which of the nine sources fired is lost once
        // they are merged.
        val settingsChanges = Observable.merge(
            listOf(
                dataSourceUpdates,
                consentChanges,
                privacyChanges,
                purposesChanges,
                vendorsChanges,
                legitimateInterestsChanges,
                specialFeaturesChanges,
                publisherRestrictionsChanges,
                vendorLegitimateInterestsChanges
            )
        ).doOnNext { SyncLog.log.run { if (isEnabled) logger.log(Level.INFO, "[Sync] sync triggered") } }

        // A sync that failed, for want of network say, is sent again once the network is there.
        val networkBack = BooleanFilterFlow(dependencies.connectionManager.statusFlow()).asObservable()
            .filter { settings.shouldSync().get() }
            .map { Unit }

        // Example: changes at 0, 300 and 700 ms give one request, built at about 1700 ms from the
        // consent as it is then. distinctUntilChanged compares the Option before unwrap, so an
        // equal request, or None after None, is dropped unless shouldSync is true. concatMap
        // queues requests that arrive while a sync is in flight. An error that reaches subscribeBy
        // ends the whole pipeline.
        Observable.mergeArray(iabChanges, sessionChanges, settingsChanges, networkBack)
            // Coalesces bursts of changes into a single sync request.
            .debounce(1000L, TimeUnit.MILLISECONDS)
            .map { createSyncRequest() }
            .distinctUntilChanged { previous, current -> previous == current && !settings.shouldSync().get() }
            .unwrap()
            .concatMap(SyncRequestHandler(this, identity))
            .subscribeBy(
                onError = { error ->
                    SyncLog.log.run { if (isEnabled) logger.log(Level.WARNING, "[Sync] sync failed", error) }
                },
                onComplete = {}
            )
    }

    /**
     * The sync request of the consent now, or None where the sync is to be skipped.
     */
    fun createSyncRequest(): Option<SyncRequest> {
        // Only a Some from ConsentActionHandler yields a request, and its value is cast to
        // UserState.
        val state = ConsentActionHandler(this, 1).invoke(null)
        return if (state is Some<*>) {
            // The CMP version, session id and GPP SID are read at call time, so a request reflects
            // the state after the debounce, not the state at the triggering change.
            Some(SyncRequest(gdprConsentSettings.cmpVersion(), sessionTracker.session.id, state.value as UserState, gdprConsentSettings.gppSid()))
        } else {
            None
        }
    }

    companion object {

        /**
         * The timestamp is taken as epoch milliseconds and formatted in the default time zone with
         * a numeric offset such as +0000. Locale.US keeps the digits ASCII whatever the device
         * locale; JvmStatic exposes the method as a static to Java.
         */
        @JvmStatic
        @SuppressLint("SimpleDateFormat")
        fun formatTimestamp(timestamp: Long): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(timestamp)
    }
}
