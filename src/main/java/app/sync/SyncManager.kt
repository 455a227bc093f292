package app.sync

import android.annotation.SuppressLint
import common.unwrap
import consent.ConsentStore
import gdpr.GdprConsentSettings
import iab.IabConsentSettings
import identity.IdProvider
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asObservable
import log.SyncLog
import privacy.PrivacyDataSource
import repository.ConsentRepository
import session.SessionTracker
import state.ConfiguredState
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.logging.Level

internal class SyncManager(
    val settings: SyncSettings,
    val gdprConsentSettings: GdprConsentSettings,
    val consentStore: ConsentStore,
    val dataSource: PrivacyDataSource,
    val consentSettingsProvider: IabConsentSettings,
    val sessionTracker: SessionTracker,
    sessionState: IdProvider,
    val consentRepository: ConsentRepository,
    val dependencies: SyncDependencies,
    val configuredState: ConfiguredState
) {

    /**
     * All triggers feed one subscription created here, so syncing runs for as long as this manager
     * exists.
     */
    init {
        val iabChanges = consentSettingsProvider.observeConsentChanges()
            .skip(1)
            .distinctUntilChanged()
            .doOnNext { SyncLog.logger.run { if (isEnabled) delegate.log(Level.INFO, "[Sync] IAB consent changed") } }
            .map { Unit }

        // Session changes only count once the app is configured.
        val sessionChanges = SyncFlow(
            sessionTracker.sessionFlow()
                .filter { configuredState.isConfigured() }
                .onEach { SyncLog.logger.run { if (isEnabled) delegate.log(Level.INFO, "[Sync] session changed") } }
        ).asObservable()

        // Not skipped, so every update counts. Setting shouldSync lets the next request pass even
        // if it matches the previous one.
        val dataSourceUpdates = dataSource.updates
            .doOnNext { settings.shouldSync().set(true) }

        val consentChanges = consentStore.consentChanges
            .skip(1)
            .filter { gdprConsentSettings.isApplicable() }
            .distinctUntilChanged()
            .doOnNext { SyncLog.logger.run { if (isEnabled) delegate.log(Level.INFO, "[Sync] consent state changed") } }
            .map { Unit }

        val privacyChanges = dataSource.stateChanges
            .skip(1)
            .distinctUntilChanged()
            .doOnNext { SyncLog.logger.run { if (isEnabled) delegate.log(Level.INFO, "[Sync] privacy state changed") } }
            .map { Unit }

        // Each source emits its current value first; skip(1) drops it so only later changes pass.
        val purposesChanges = consentSettingsProvider.purposes.changes
            .startWith(Unit)
            .map(ResponseMapper { consentSettingsProvider.purposes.get() })
            .distinctUntilChanged()
            .skip(1)
            .doOnNext { SyncLog.logger.run { if (isEnabled) delegate.log(Level.INFO, "[Sync] purposes changed") } }
            .map { Unit }

        val vendorsChanges = consentSettingsProvider.vendors.changes
            .startWith(Unit)
            .map { consentSettingsProvider.vendors.get() }
            .distinctUntilChanged()
            .skip(1)
            .filter { it.isNotEmpty() }
            .doOnNext { SyncLog.logger.run { if (isEnabled) delegate.log(Level.INFO, "[Sync] vendors changed") } }
            .map { Unit }

        val legitimateInterestsChanges = consentSettingsProvider.legitimateInterests.changes
            .startWith(Unit)
            .map { consentSettingsProvider.legitimateInterests.get() }
            .distinctUntilChanged()
            .skip(1)
            .filter { it.isNotEmpty() }
            .doOnNext { SyncLog.logger.run { if (isEnabled) delegate.log(Level.INFO, "[Sync] legitimate interests changed") } }
            .map { Unit }

        val specialFeaturesChanges = consentSettingsProvider.specialFeatures.changes
            .startWith(Unit)
            .map { consentSettingsProvider.specialFeatures.get() }
            .distinctUntilChanged()
            .skip(1)
            .filter { it.isNotEmpty() }
            .doOnNext { SyncLog.logger.run { if (isEnabled) delegate.log(Level.INFO, "[Sync] special features changed") } }
            .map(FunctionApplier { })

        val publisherRestrictionsChanges = consentSettingsProvider.publisherRestrictions.changes
            .startWith(Unit)
            .map { consentSettingsProvider.publisherRestrictions.get() }
            .distinctUntilChanged()
            .skip(1)
            .filter { it.isNotEmpty() }
            .doOnNext { SyncLog.logger.run { if (isEnabled) delegate.log(Level.INFO, "[Sync] publisher restrictions changed") } }
            .map { Unit }

        val vendorLegitimateInterestsChanges = consentSettingsProvider.vendorLegitimateInterests.changes
            .startWith(Unit)
            .map { consentSettingsProvider.vendorLegitimateInterests.get() }
            .distinctUntilChanged()
            .skip(1)
            .filter { it.isNotEmpty() }
            .doOnNext { SyncLog.logger.run { if (isEnabled) delegate.log(Level.INFO, "[Sync] vendor legitimate interests changed") } }
            .map { Unit }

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
        ).doOnNext { SyncLog.logger.run { if (isEnabled) delegate.log(Level.INFO, "[Sync] sync triggered") } }

        Observable.mergeArray(iabChanges, sessionChanges, settingsChanges)
            // Coalesces bursts of changes into a single sync request.
            .debounce(1000L, TimeUnit.MILLISECONDS)
            .map { consentRepository.createSyncRequest() }
            .distinctUntilChanged { previous, current -> previous == current && !settings.shouldSync().get() }
            .unwrap()
            .concatMap(SyncRequestHandler(this, sessionState))
            .subscribeBy(
                onError = { error ->
                    SyncLog.logger.run { if (isEnabled) delegate.log(Level.WARNING, "[Sync] sync failed", error) }
                },
                onComplete = {}
            )
    }

    companion object {

        @JvmStatic
        @SuppressLint("SimpleDateFormat")
        fun formatTimestamp(timestamp: Long): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(timestamp)
    }
}
