package com.lorrafen.backgammon.board.games

import activitytracker.ActivityTracker
import activitytracker.ActivityTrackerImpl
import adcontrollers.AdControllerInfoProviderProxy
import adjust.AdjustStateTracker
import ads.di.AdsComposition
import ads.di.AppDependencies
import ads.fairfax.config.FairFaxConfig
import analytics.Analytics
import analytics.AnalyticsLogger
import anrreporting.AdAnrReporter
import anrreporting.AnrConfig
import analytics.EventLogger
import com.lorrafen.ads.AdControllerType
import com.lorrafen.ads.unity.AdsPlugin
import config.AdsConfig
import config.ConfigManager
import connection.ConnectionManager
import core.UserProfile
import coroutines.DispatcherProvider
import diagnostics.Diagnostics
import lifecycle.AppLifecycleObserver
import metrics.MetricsRepository
import settings.SettingsStorage
import tasks.ActivityStateSource
import consent.ConsentInitializer
import configstore.ConfigStore
import consent2.Consent
import consent2.ConsentConfig
import ets.instant.EtsService
import ets.instant.InstantEtsTracker
import eventinfo.EventInfo
import fairfax.adapter.FairFaxAdapter
import hp.StorageProvider
import identification.IdentificationManager
import ln.AppIdentity
import requests.RequestsState
import yd.ConsentEnvironment
import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.room.Room
import app.rate.RateLauncher
import app.rate.RatePreferences
import app.scope.AppScopes
import billing.BillingManager
import com.lorrafen.analytics.ml.db.EventsCountDatabase
import com.lorrafen.billing.unity.BillingPlugin
import com.lorrafen.consent2.unity.ConsentPlugin
import com.unity3d.player.UnityPlayer
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import lanvitec.LanviTecStorage
import norneren.NorneRen
import norneren.NorneRenImpl
import ratedialog.RateDialogState
import servertime.ServerTimeStore
import servertime.SharedPrefsServerTimeStore
import session.SessionCounter
import session.SessionTracker
import storage.KeyValueStorage
import vm.PrefsFactory

/**
 * The app's start: creates the app-wide services and hands them to the parts that use them.
 */
class GameApplication : Application() {

    lateinit var activityTracker: ActivityTracker
        private set

    internal lateinit var rateDialog: RateDialogState
        private set

    internal lateinit var rateLauncher: RateLauncher
        private set

    lateinit var sessionTracker: SessionTracker
        private set

    /** The device's network and the HTTP client the app's requests share. */
    val connectionManager by lazy { ConnectionManager(this) }

    /** The app's analytics sender. */
    val analytics = Analytics()

    internal val identification by lazy { IdentificationManager(this) }

    internal lateinit var consent: ConsentInitializer
        private set

    /** Days since the first open: created at each start, so the first one records that open. */
    lateinit var dayCounter: NorneRen
        private set

    internal val serverTimeStore: ServerTimeStore by lazy { SharedPrefsServerTimeStore(this) }

    /** Where the config's typed preferences keep their values: lasting ones, and the session relay. */
    val preferenceStorage by lazy { KeyValueStorage(PrefsFactory.getSharedPreferences(this, "easy_config_preferences")) }
    val sessionRelayStorage by lazy { KeyValueStorage(PrefsFactory.getSharedPreferences(this, "easy_config_session_relay")) }

    internal val crossPromoStorage by lazy { LanviTecStorage(this) }

    /** The billing part: its client connects on the first request. */
    internal val billing by lazy { BillingManager(this) }

    val eventsCountDatabase by lazy { Room.databaseBuilder(this, "events_count") { EventsCountDatabase() }.build() }

    /**
     * The consent subsystem: its manager starts the region request and the start checks at once.
     */
    internal fun startConsent() = ConsentInitializer(
        this,
        ConsentConfig(System.getProperty("consent.server.url") ?: "https://consent.sync.example"),
        connectionManager,
        identification,
        AppIdentity(this),
        activityTracker,
        sessionTracker,
        ConsentEnvironment(analytics),
        StorageProvider(this),
        RequestsState(),
    )

    /** The app's parts' events, with the app's, session's and device's parameters. */
    val analyticsLogger by lazy { AnalyticsLogger(this, analytics, sessionTracker) }

    /** The ads configs delivered while the app runs. */
    val adsConfigManager = ConfigManager()

    /** The ad controllers' info providers, which the ads stack sets. */
    val adControllers = LinkedHashMap(AdControllerType.entries.associateWith { AdControllerInfoProviderProxy() })

    /** The ads stack. */
    lateinit var ads: AdsComposition
        private set

    /** The ads' stored settings, the config last in force among them. */
    val adsSettings by lazy { SettingsStorage(prefs.storage.SettingsStorage(PrefsFactory.getSharedPreferences(this, "com.lorrafen.ads.SETTINGS"))) }

    /** Builds the ads stack over the app's services, starting with [config]: the one last in force, else the defaults. */
    fun startAds(config: AdsConfig = ConfigStore.stored(adsSettings) ?: AdsConfig()) = AdsComposition(
        AppDependencies(
            this,
            adsSettings,
            connectionManager,
            DispatcherProvider(),
            activityTracker,
            sessionTracker,
            sessionTracker,
            analyticsLogger,
            ActivityStateSource(activityTracker),
            AppLifecycleObserver(),
            UserProfile(this),
            consent,
            billing,
            Diagnostics(),
            connectionManager.client(),
            sessionTracker as SessionCounter,
            identification,
            MetricsRepository(analytics),
            dayCounter,
        ),
        adsConfigManager,
        config,
        adControllers,
    ).also {
        ads = it
        AdsPlugin.attach(it)
    }

    /** FairFax, the analytics service the app's events go to. */
    internal lateinit var fairFax: FairFaxAdapter
        private set

    /**
     * FairFax takes each event the app's sender sends and each consent change, and starts once
     * its config comes; a config with FairFax off makes it report "Disabled by config".
     */
    internal fun startFairFax(config: FairFaxConfig) = FairFaxAdapter(this, activityTracker, AdjustStateTracker()).also { adapter ->
        analytics.addTracker { adapter.sendEvent(it, EventInfo()) }
        consent.manager.consentFlow.subscribeBy(onNext = { adapter.updateConsent(Consent.of(consent.manager)) })
        adapter.initializeInternal()
        adapter.updateConfig(config)
    }

    override fun onCreate() {
        super.onCreate()
        val tracker = ActivityTrackerImpl()
        registerActivityLifecycleCallbacks(tracker)
        activityTracker = tracker
        sessionTracker = SessionCounter(this, tracker)
        dayCounter = NorneRenImpl(this, sessionTracker)

        val ratePreferences = RatePreferences(this)
        val rateCallbacks = MutableSharedFlow<Int>()
        val version = packageManager.getPackageInfo(packageName, 0).versionName!!
        rateDialog = RateDialogState(ratePreferences, EventLogger(analytics), rateCallbacks, version)
        rateLauncher = RateLauncher(this, ratePreferences)

        consent = startConsent()
        // The consent flow shows over the first activity and tells the game when it has finished.
        ConsentPlugin.init(activityTracker)
        // The game's banner goes at the foot of the current activity.
        AdsPlugin.activityTracker = activityTracker
        // The game's billing calls go to the billing part, whose restored purchases reach the game.
        BillingPlugin.attach(billing)
        // No config service gives the app's config here: the start turns FairFax on.
        fairFax = startFairFax(FairFaxConfig(isEnabled = true))
        // Immediate events go to ETS at once; its base URL is a setting (the code names no ETS host).
        val etsUrl = System.getProperty("ets.server.url") ?: "https://ets.example"
        analytics.addTracker(InstantEtsTracker(packageName, lazy { EtsService(etsUrl, connectionManager) })::track)
        // No config service gives the ads config here: the ads start with the one last in force.
        startAds()
        // The main thread's hangs go out as ad_anr, with the full-screen ad on screen, if any.
        val release = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0
        AdAnrReporter(Iterable { listOf(ads.interstitialManager, ads.rewardedManager).iterator() }, analyticsLogger, AnrConfig(release)).start()
        // The game receives each rate dialog outcome through the engine.
        AppScopes.mainScope.launch {
            rateCallbacks.collect { UnityPlayer.UnitySendMessage("RateDialog", "OnRateCallback", it.toString()) }
        }
    }
}
