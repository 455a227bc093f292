/*
 * Builds the consent subsystem during construction. It reads every settings store from one
 * ConsentSettingsFiles, then creates the device state, the region manager, the individual consent
 * managers and their event infos, and wires them into a ConsentManager and a SyncManager. Data
 * flows from the settings files into the managers, from the managers into event-info providers,
 * and from those into the event objects given to ConsentManager and SyncManager. Construction also
 * starts long-lived work: the LAT flows on the main and IO scopes, the locale-change stream and a
 * one-time CCPA migration check. Only deviceState, regionManager, components, manager and
 * resources stay reachable afterwards.
 */
package consent

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.startup2.NetworkChecker
import geo.RegionManager
import identification.IdentificationManager
import bp.Clock
import connection.ConnectionManager
import com.lorrafen.consent2.sync.dto.UserState
import com.lorrafen.consent2.sync.dto.SyncRequestSerializer
import com.google.gson.GsonBuilder
import fg.CompositeEventInfoProvider
import fg.EventInfoProvider
import device.DeviceStateTracker
import consentlog.ConsentLog
import hj.BroadcastReceiverSource
import hp.StorageProvider
import ij.ConsentSettingsFiles
import consent2.ConsentConfig
import consent2.ConsentManager
import java.util.logging.Level
import ji.AppStateStore
import agate.AgateController
import ji.StopAppHolder
import jj.ServiceInitializer
import activitytracker.ActivityTracker
import app.sync.SyncDependencies
import app.sync.SyncManager
import consent.migration.SyncEvents
import ln.AppIdentity
import consentsync.ConsentSyncManager
import ni.ResourceLoader
import privacy.PrivacyConsentState
import privacy.PrivacyConsentManager
import easyconsent.EasyConsentManager
import consent3.ConsentStateObserver
import gdpr.GdprConsentManager
import session.SessionTracker
import vendors.VendorListRepository
import tk.ResourceProvider
import ui.DisplayRepository
import requests.RequestsState
import vi.ConnectionStateProvider
import vi.ConsentDataMapper
import vi.LocalizedDataProvider
import optin.OptInConsentManager
import yd.ConsentEnvironment
import app.consent.settings.EPrivacyConsentManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import zi.AppTrackerEvents
import zi.ConsentEvents
import androidx.compose.foundation.LatUpdateHandler
import app.scope.AppScopes
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lat.LatProvider

/**
 * Builds the whole consent graph in init. Several objects, such as regionManager, clock,
 * gdprConsent and agateController, are shared across many consumers, so each one must exist before the
 * first constructor that takes it.
 */
internal class ConsentInitializer(
        context: Context,
        val config: ConsentConfig,
        connectionManager: ConnectionManager,
        adIds: IdentificationManager,
        appIdentity: AppIdentity,
        activityTracker: ActivityTracker,
        sessionTracker: SessionTracker,
        environment: ConsentEnvironment,
        storageProvider: StorageProvider,
        flags: RequestsState
) : consent.ConsentStore {

    val deviceState: DeviceStateTracker
    val regionManager: RegionManager
    val components: ConsentComponents
    val manager: ConsentManager
    val resources: ResourceProvider

    init {
        // One Clock is shared by the easy, GDPR, CCPA, opt-in and e-privacy managers and by
        // ConsentSyncManager, so all of them read time from the same instance.
        val clock = Clock()
        // The same Gson goes to the settings files, the vendor list repository and the sync
        // dependencies. serializeNulls keeps null fields in the JSON, and UserState values are
        // written through SyncRequestSerializer.
        val gson = GsonBuilder()
                .serializeNulls()
                .registerTypeAdapter(UserState::class.java, SyncRequestSerializer())
                .create()

        val services = ConsentSettingsFiles(context, gson)
        val serviceInitializer = ServiceInitializer(context, services)
        // Runs before any setting is read from the settings files below.
        serviceInitializer.init()
        val consentSource = services.deviceSettings

        // Backed by deviceSettings, which is read after the init call above; the LAT collector
        // below updates it.
        deviceState =
                DeviceStateTracker(
                        tracker = appIdentity,
                        storage = consentSource,
                        adIds = adIds
                )
        // At each session start the device's advertising-ID service gives the advertising id and the
        // LAT flag; the LAT provider passes the flag on to the device state, which tells a change.
        val latProvider = LatProvider()
        // Null values are dropped, so the device state only receives a known LAT flag; collection
        // runs on the main scope for as long as that scope lives.
        latProvider.changes.onEach { it?.let(deviceState::update) }.launchIn(AppScopes.mainScope)
        // Every session state emission reads the advertising info again on the IO scope and hands
        // it, through a newly made LatUpdateHandler, to the same latProvider.
        sessionTracker.sessionStates().onEach { LatUpdateHandler(latProvider, 1).invoke(adIds.readAdvertisingInfo()) }.launchIn(AppScopes.ioScope)


        val networkChecker = NetworkChecker(context, connectionManager)
        // The local names don't follow their sources: settingsStore is the region settings,
        // timeSource is the opt-in settings and storageKeyValue is the GDPR settings, as passed to
        // RegionManager below.
        val settingsStore = services.regionSettings
        val timeSource = services.optInSettings
        val storageKeyValue = services.gdprSettings
        // This single RegionManager is shared by the GDPR, CCPA, opt-in and e-privacy consent
        // manager, sync manager and consent manager.
        regionManager =
                RegionManager(
                        sessionTracker = sessionTracker,
                        settings = settingsStore,
                        storage = storageKeyValue,
                        timeSource = timeSource,
                        adIds = adIds,
                        networkChecker = networkChecker,
                        baseUrl = config.baseUrl
                )

        val appTrackerEvents = AppTrackerEvents(environment, adIds, storageProvider)
        val appStateStore = AppStateStore(context)
        // Takes the app state store and tracker events made just above. The same controller is
        // later given to LocalizedDataProvider, EPrivacyConsentManager and ConsentManager.
        val agateController = AgateController(context, appStateStore, appTrackerEvents, activityTracker)

        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.INFO, "[StopAppManager] Set settings ${appStateStore.describe()}.")
        }
        // Stored in the global StopAppHolder, so the app state store can be reached without going
        // through this initializer.
        StopAppHolder.settings = appStateStore

        // Locale change broadcasts, mapped through a no-op handler
        val localeFilter = IntentFilter(Intent.ACTION_LOCALE_CHANGED)
        val localeSource = BroadcastReceiverSource(context, localeFilter)
        val localeObservable = Observable.create(localeSource)
        // Throws a NullPointerException during construction if no main-thread scheduler is
        // returned.
        val scheduler = AndroidSchedulers.mainThread() ?: throw NullPointerException("scheduler == null")
        // Subscribing to the broadcast source happens on the main thread, whichever thread
        // subscribes downstream.
        val scheduledLocaleObservable = localeObservable.subscribeOn(scheduler)
        val intentHandler = NoOpIntentHandler()
        val intentAdapter = IntentFunctionAdapter(intentHandler)
        // Every locale intent maps to Unit, so consumers learn only that the locale changed. The
        // stream is cold, so nothing is received until a consumer such as LocalizedDataProvider
        // subscribes.
        val localeChanges = scheduledLocaleObservable.map(intentAdapter)

        val connectionStateProvider = ConnectionStateProvider(context, connectionManager)
        val localizedDataProvider = LocalizedDataProvider(
                localeChanges,
                services.localizedStorage,
                services.gdprSettings,
                services.consentSettings,
                context,
                regionManager,
                connectionStateProvider,
                agateController
        )
        val settingsRepository = VendorListRepository(services.repositoryStorage, gson)
        val displayRepository = DisplayRepository(services.displaySettings)
        // Separate from services.optInSettings, which RegionManager and OptInConsentManager receive;
        // this one is built from easySettings and the shared clock.
        val easyConsent = EasyConsentManager(services.easySettings, clock)
        // An object reference, not a new instance; the same mapper goes to GdprConsentManager and
        // ConsentStateObserver.
        val dataMapper = ConsentDataMapper
        val gdprConsent = GdprConsentManager(
                services.gdprSettings,
                services.localizedStorage,
                clock,
                regionManager,
                localizedDataProvider,
                settingsRepository,
                dataMapper
        )
        val ccpaSettings = services.ccpaSettings
        val privacyConsent = PrivacyConsentManager(ccpaSettings, regionManager, clock)
        // Opt-in consent depends on the GDPR manager, so gdprConsent has to be created first.
        val optInConsent = OptInConsentManager(services.optInSettings, clock, regionManager, gdprConsent)
        // Built from the easy consent manager and the display repository; ConsentSyncManager,
        // ConsentManager and ConsentStateObserver all receive this one instance.
        val consentSettingsManager = EPrivacyConsentManager(
                services.consentSettings,
                clock,
                regionManager,
                easyConsent,
                displayRepository,
                agateController
        )
        val eventSettings = services.eventSettings
        val resourceLoader = ResourceLoader(context, eventSettings)
        // Shares eventSettings with the resource loader, and shares the vendor repository with
        // GdprConsentManager.
        val consentSync = ConsentSyncManager(
                clock,
                eventSettings,
                services.gdprSettings,
                resourceLoader,
                consentSettingsManager,
                settingsRepository
        )

        // Each info object is made once here and reused in both event sets below, so the
        // ConsentManager events and the sync events read the same providers.
        components =
                ConsentComponents(
                        deviceState = deviceState,
                        regionManager = regionManager,
                        easyConsent = easyConsent,
                        gdprConsent = gdprConsent,
                        privacyConsent = privacyConsent,
                        consentSync = consentSync,
                        optInConsent = optInConsent
                )

        val limitAdTrackingInfo = components.limitAdTrackingInfo
        // The manager's event set leaves out the consent sends, and the region source is passed
        // separately to ConsentEvents.
        val eventInfo = CompositeEventInfoProvider(
                setOf<EventInfoProvider>(
                        limitAdTrackingInfo,
                        components.regionInfo,
                        components.easyConsentInfo,
                        components.gdprConsentInfo,
                        components.ccpaConsentInfo
                )
        )
        val regionSourceInfo = components.regionSourceInfo
        val optInConsentInfo = components.optInConsentInfo
        val consentEvents = ConsentEvents(environment, eventInfo, regionSourceInfo, limitAdTrackingInfo, optInConsentInfo)

        // Created after every manager it takes. SyncManager and ConsentStateObserver below then
        // take this manager, so they must come after it.
        manager = ConsentManager(
                services.initialCheckStore,
                consentEvents,
                adIds,
                easyConsent,
                gdprConsent,
                privacyConsent,
                consentSettingsManager,
                consentSync,
                regionManager,
                deviceState,
                sessionTracker,
                activityTracker,
                config,
                connectionManager,
                flags,
                agateController,
                optInConsent
        )

        val syncDependencies = SyncDependencies(context, connectionManager, gson, config.baseUrl)
        // Unlike the set above, this one also includes the region source and the consent sends.
        val syncEventInfo = CompositeEventInfoProvider(
                setOf<EventInfoProvider>(
                        limitAdTrackingInfo,
                        components.regionInfo,
                        regionSourceInfo,
                        components.easyConsentInfo,
                        components.gdprConsentInfo,
                        components.ccpaConsentInfo,
                        components.consentSendsInfo
                )
        )
        // As with ConsentEvents, the opt-in info is passed separately rather than inside the
        // composite set.
        val syncEvents = SyncEvents(environment, syncEventInfo, optInConsentInfo)

        SyncManager(
                services.syncSettings,
                services.gdprSettings,
                deviceState,
                regionManager,
                manager,
                sessionTracker,
                adIds,
                storageProvider,
                syncDependencies,
                syncEvents
        )

        ConsentStateObserver(manager, gdprConsent, consentSync, consentSettingsManager, dataMapper)

        // One-time CCPA settings migration while the stored version is below 1
        val atomicVersion = ccpaSettings.version
        // Example: a stored version of 0 enters this block once, and set(1) then makes later
        // constructions skip it. A region request is relayed only when CCPA is ACCEPTED and
        // isCcpaCollected is true.
        if (atomicVersion.get() < 1) {
            if (log.isEnabled) {
                log.logger.log(
                        Level.FINE,
                        "CCPA version updated to 3.5. Need to post applies: " + (privacyConsent.state == PrivacyConsentState.ACCEPTED) + " && " + deviceState.isCcpaCollected()
                )
            }
            if (privacyConsent.state == PrivacyConsentState.ACCEPTED && deviceState.isCcpaCollected())
            {
                privacyConsent.regionManager.requestRelay.accept(Unit)
            }
            // Set whether or not a request was relayed, so the check never runs twice against the
            // same stored settings.
            atomicVersion.set(1)
        }

        // Needs only the context, so it can be built last.
        resources =
                ResourceProvider(
                        context = context
                )
    }
}
