package consent2

import activitytracker.ActivityTracker
import activityutils.isClosing
import agate.Agate
import agate.AgateAction
import agate.AgateController
import agate.isAgateEnabled
import agateconfig.AgateConfig
import agateconfig.isBlocked
import agateconfig.isNpa
import analytics.consentItems
import analytics.legIntItems
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListConsent
import com.lorrafen.consent2.ui.consent.ConsentActivity
import connection.ConnectionManager
import consentlog.ConsentLog
import consentscreen.ConsentScreenMode
import consentsync.AcceptedSyncJob
import consentsync.ConsentSyncManager
import consentsync.RejectedSyncJob
import deleter.DataDeleter
import device.DeviceStateTracker
import easyconsent.EasyConsentManager
import easyconsent.EasyConsentState
import app.consent.settings.EPrivacyConsentManager
import eprivacy.EPrivacyConsentState
import gdpr.GdprConsent
import gdpr.GdprConsentManager
import gdpr.GdprConsentState
import gdpr.GdprRejectCallback
import gdpr.GdprSyncErrorHandler
import gdprsync.sendConsent
import geo.AppliesResponse
import geo.DetectionType
import geo.Region
import geo.RegionManager
import identification.IdentificationManager
import io.reactivex.rxkotlin.subscribeBy
import java.util.logging.Level
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import optin.OptInConsentManager
import optin.OptInConsentState
import privacy.PrivacyConsentManager
import privacy.PrivacyConsentState
import requests.RequestsState
import app.scope.AppScopes
import session.SessionTracker
import storage.ConsentStorage
import t50.f1_2
import t50.i1_2

internal class ConsentManager(
    val settingsStore: ConsentSettings,
    val consentStorage: ConsentStorage,
    val adIds: IdentificationManager,
    val easyConsent: EasyConsentManager,
    val gdprConsent: GdprConsentManager,
    val privacyConsent: PrivacyConsentManager,
    val eprivacyConsent: EPrivacyConsentManager,
    val consentSync: ConsentSyncManager,
    val regionDetector: RegionManager,
    deviceState: DeviceStateTracker,
    sessionTracker: SessionTracker,
    val activityTracker: ActivityTracker,
    val lifecycleTracker: LifecycleTracker,
    val connectionManager: ConnectionManager,
    val blockingState: RequestsState,
    val agateController: AgateController,
    val optInConsent: OptInConsentManager,
) : ConsentUi {

    val pendingState = PendingState()
    val completionSignal = o40.b_2() // Completion signal
    val startSignal = o40.a_2<Unit>()

    val stateFlow =
        e40.t(
            eprivacyConsent.stateChanges.k(Unit),
            StateChangeFunction(
                StateChangeLambda(this, 0),
            ),
        )

    val consentFlow =
        e40.t(
            s30.h_2.j(
                listOf(
                    e40.t(
                        e40.c0_2(regionDetector.regionChanges),
                        RegionChangeFunction(
                            androidx.compose.foundation.layout.w3_2(2),
                        ),
                    ),
                    gdprConsent.stateChanges,
                    privacyConsent.stateChanges,
                    optInConsent.stateChanges,
                    eprivacyConsent.stateChanges,
                ),
            )
                .k(Unit)
                .f(100L), // 100 ms
            ConsentChangeFunction(ConsentChangeLambda(this)),
        ).g()

    val stepSignal = o40.a_2<ConsentStep>()

    var analyticsUi: DataDeleter = DefaultDataDeleter()
    var consentDialog: DataDeleter = DefaultPrivacyDeleter()
    /**
     * The job is started at construction and cancelled by finishStartCheck once start checks end.
     */
    var startJob: Job? = AppScopes.host.launch(block = SessionStartJob(sessionTracker, this, null))

    init {
        // Agate config is read at construction time. A block found later is handled by
        // finishStartCheck.
        if (isBlockedByAgate()) {
            val log = ConsentLog.log
            if (log.isEnabled) {
                log.logger.log(Level.WARNING, "[ConsentManager][start_check] User BLOCKED by Agate. Disable requests")
            }
            setBlockingEnabled(false)
        } else {
            setBlockingEnabled(true)
        }

        AppScopes.host.launch(block = SessionObserverJob(sessionTracker, this, null))

        // Consent not yet provided means the reset subscriptions must be armed on every launch.
        if (!settingsStore.consentProvided().get()) {
            resetConsent()
        }

        t50.k.q(
            f1_2(
                SessionMapFlow(
                    SessionFilterFlow(
                        t50.k.j(SessionStateFlow(sessionTracker.sessionStates()), 1),
                        this,
                    ),
                    this,
                ),
                SessionEventAction(this, null),
                0,
            ),
            AppScopes.host,
        )

        e40.d0_2(
            eprivacyConsent.stateChanges.k(Unit),
            com.smaato.sdk.core.lifecycle.e_2(EPrivacyPredicate(this)),
        ).subscribeBy(onNext = EPrivacyObserver(this))

        b40.g_2(
            e40.h_2(
                e40.j(buildConsentFlow(), CompletionFilterFunction(CompletionFilter())),
            ),
        ).subscribeBy(onComplete = CompletionAction(this))

        e40.c0_2(
            e40.b0_2(
                e40.c0_2(regionDetector.regionChanges).g(),
                y30.a_2.f_2(Pair(Region.UNKNOWN, regionDetector.region)),
                com.smaato.sdk.ng.interstitial.viewModel.c_2(RegionScanLambda()),
            ),
        ).subscribeBy(onNext = androidx.compose.foundation.text.contextmenu.provider.e_2(this, 2))

        e40.c0_2(deviceState.stateChanges)
            .g()
            .subscribeBy(onNext = DeviceStateObserver(this, 0))

        // These flows are only registered when the network is unavailable at startup. With a
        // network present, nothing here waits for connectivity.
        if (!connectionManager.isNetworkAvailable) { // Invoke in case network is unavailable on startup
            t50.k.q(
                f1_2(
                    NetworkRegionFlow(
                        i1_2(
                            connectionManager.statusFlow(),
                            regionDetector.regionFlow,
                            NetworkRegionCombiner(3, null),
                        ),
                    ),
                    NetworkRegionAction(this, null),
                    0,
                ),
                AppScopes.host,
            )

            t50.k.q(
                t50.h0_2(
                    NetworkStatusPredicate(2, null),
                    NetworkStatusMapFlow(NetworkStatusFlow(connectionManager.statusFlow()), this),
                ),
                AppScopes.host,
            )
        }
    }

    override val coroutineContext
        get() = stepSignal.g()

    /**
     * Both the region detector and the request state must always hold the same flag.
     */
    fun setBlockingEnabled(enabled: Boolean) {
        regionDetector.requestsEnabled = enabled
        blockingState.setEnabled(enabled)
    }

    /**
     * FINISH is emitted before consentProvided is persisted as true.
     */
    override fun dispose() {
        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[ConsentManager] final consent provided")
        }
        stepSignal.e(ConsentStep.FINISH)

        settingsStore.consentProvided().set(true)
    }

    override val privacyDeleter: DataDeleter
        get() = consentDialog

    override val dataDeleter: DataDeleter
        get() = analyticsUi

    override val vendorListState: GdprConsent
        get() = gdprConsent

    override val tcfState: EPrivacyConsentManager
        get() = eprivacyConsent

    override val settings: OptInConsentManager
        get() = optInConsent

    override val preferences: Agate
        get() = agateController

    override val eventLogger: PrivacyConsentManager
        get() = privacyConsent

    override val remoteConfig: ConsentSyncManager
        get() = consentSync

    override fun start(): b40.j {
        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[ConsentManager] consent flow started")
        }
        return b40.j(completionSignal, com.smaato.sdk.ng.interstitial.viewModel.a_2(this))
    }

    fun buildConsentFlow() =
        d40.a_2(
            b40.j(completionSignal, com.smaato.sdk.ng.interstitial.viewModel.b_2(this)),
            settingsStore.consentProvided()
                .asObservable(),
        )

    override fun refresh() {
        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[ConsentManager] easy consent granted")
        }
        easyConsent.updateState(EasyConsentState.ACCEPTED)

        // NPA mode rejects silently and finishes without showing the ads or opt-in dialog.
        if (isNpaRequired()) {
            rejectSilently()
            stepSignal.e(ConsentStep.FINISH)
        } else if (shouldShowAdsConsent()) {
            stepSignal.e(ConsentStep.SHOW_ADS_CONSENT)
        } else if (regionDetector.region == Region.OPT_IN && optInConsent.state == OptInConsentState.UNKNOWN) {
            stepSignal.e(ConsentStep.SHOW_OPT_IN_CONSENT)
        } else {
            stepSignal.e(ConsentStep.FINISH)
        }
    }

    /**
     * Accepting GDPR and e-privacy ends in dispose, which also marks consent as provided.
     */
    override fun reset() {
        gdprConsent.updateState(GdprConsentState.ACCEPTED)
        f40.d(
            sendConsent(gdprConsent.api),
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c_2(gdprConsent, 1)::invoke,
        )
            .c(n40.a_2.b)
            .subscribeBy(onError = GdprSyncErrorHandler())

        // Sync runs in the host scope, so it is not tied to this call's caller.
        AppScopes.host.launch(block = AcceptedSyncJob(consentSync, null))

        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[ConsentManager] privacy consent granted")
        }

        eprivacyConsent.accept()
        dispose()
    }

    suspend fun applyConsentResult(result: Result<AppliesResponse>?) {
        // This runs before the response is examined, so an unknown region always ends up persisted
        // as EU with MANUAL detection. Together with an unknown e-privacy state, MANUAL detection
        // makes updateIdentifiers skip.
        if (regionDetector.region == Region.UNKNOWN) { // Fallback to EU in case region is still unknown
            val log = ConsentLog.log
            if (log.isEnabled) {
                log.logger.log(Level.CONFIG, "[ConsentManager] region detection fallback to ${Region.EU}")
            }
            val regionFallback = Region.EU
            regionDetector.detectionTypePreference.set(DetectionType.MANUAL)
            regionDetector.regionPreference.set(regionFallback)
        }

        if (result != null && result.isSuccess) { // Success
            val log = ConsentLog.log
            if (log.isEnabled) {
                log.logger.log(
                    Level.CONFIG,
                    "[ConsentManager] applies request succeeded. Region: ${result.getOrNull()?.region}",
                )
            }
            val response = result.getOrNull()

            // Consent clearing and opt-in migration run only while completionSignal.d() is false.
            // The agate params below are applied regardless.
            if (!completionSignal.d()) {
                if (response != null && response.clearGdpr) {
                    if (log.isEnabled) {
                        log.logger.log(Level.WARNING, "[ConsentManager] clear GDPR consent")
                    }

                    eprivacyConsent.reset()
                    consentSync.reset()
                    gdprConsent.reset()

                    // Setting consentProvided to false before resetConsent lets the re-armed
                    // subscriptions see the flag flip back once the flow ends.
                    settingsStore.consentProvided().set(false)
                    resetConsent()
                }

                if (response != null && response.clearOptIn) {
                    if (log.isEnabled) {
                        log.logger.log(Level.WARNING, "[ConsentManager] clear Opt-In consent")
                    }

                    optInConsent.reset()

                    settingsStore.consentProvided().set(false)
                    resetConsent()
                }

                if (response != null && response.region == Region.OPT_IN) {
                    // Migration is attempted only for an unanswered opt-in, and the state is read
                    // again afterwards because migrate may resolve it.
                    if (optInConsent.state == OptInConsentState.UNKNOWN) {
                        if (log.isEnabled) {
                            log.logger.log(Level.CONFIG, "[ConsentManager] check OPT_IN migration")
                        }
                        optInConsent.migrate(response.region)

                        if (optInConsent.state == OptInConsentState.UNKNOWN) {
                            if (log.isEnabled) {
                                log.logger.log(Level.CONFIG, "[ConsentManager] no OPT_IN consent. Block init")
                            }
                            // With opt-in still unknown, consentProvided stays false until the
                            // user answers.
                            settingsStore.consentProvided().set(false)
                        }

                        stepSignal.e(resolveNextStep())
                    }
                }
            }

            if (response != null) {
                agateController.dispatch(AgateAction.UpdateParams(response.agateParams))
            }
        } else { // Failed
            val log = ConsentLog.log
            if (log.isEnabled) {
                log.logger.log(Level.WARNING, "[ConsentManager] applies request failed: ${result?.exceptionOrNull()}")
            }
        }
    }

    fun resolveNextStep(): ConsentStep {
        return when {
            // The first matching case wins. Agate blocking outranks every dialog, and the easy
            // consent is always asked before the regional ones.
            isBlockedByAgate() -> ConsentStep.BLOCKED_BY_AGATE
            easyConsent.state == EasyConsentState.UNKNOWN -> ConsentStep.SHOW_EASY_CONSENT
            regionDetector.region == Region.OPT_IN && optInConsent.state == OptInConsentState.UNKNOWN -> ConsentStep.SHOW_OPT_IN_CONSENT
            // The ads consent is only asked when the network is up or the region came from the
            // server, so a guessed offline region never opens the dialog.
            eprivacyConsent.applies() &&
                eprivacyConsent.state == EPrivacyConsentState.UNKNOWN &&
                (connectionManager.isNetworkAvailable || regionDetector.detectionType == DetectionType.SERVER) -> ConsentStep.SHOW_ADS_CONSENT
            shouldShowAdsConsent() -> {
                if (!isConsentComplete()) ConsentStep.SHOW_ADS_CONSENT
                else ConsentStep.FINISH
            }
            else -> ConsentStep.FINISH
        }
    }

    fun isNpaRequired(): Boolean {
        val agate = agateController
        // The config value must be an AgateConfig; any other type throws ClassCastException.
        return isAgateEnabled(agate) &&
            isNpa((agate.store.config.value as AgateConfig).mode)
    }

    fun shouldShowAdsConsent(): Boolean =
        regionDetector.region == Region.EU &&
            gdprConsent.state == GdprConsentState.UNKNOWN &&
            (connectionManager.isNetworkAvailable || regionDetector.detectionType == DetectionType.SERVER)

    /**
     * Both conditions are required: the persisted flag alone is not enough while
     * completionSignal.d() is false.
     */
    fun isConsentComplete(): Boolean =
        settingsStore.consentProvided().get() && completionSignal.d()

    fun rejectSilently() {
        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[ConsentManager] Silent Consent Reject")
        }

        // Branches follow the declaration order of Region
        when (regionDetector.region.ordinal) {
            // The integer branches depend on the declaration order of Region, so reordering or
            // inserting Region entries silently changes which consents are rejected. Ordinals 0
            // and 3 only log; any ordinal above 4 throws.
            1 -> {
                val eprivacy = eprivacyConsent
                // A missing e-privacy answer combined with disabled legitimate-interest config
                // falls back to the default legitimate-interest map; otherwise the user's current
                // choices are kept.
                val currentLegIntConsent: Map<AnalyticsData, Boolean> =
                    if (eprivacy.state == EPrivacyConsentState.UNKNOWN && !eprivacy.settings.legIntConfig().isEnabled()) {
                        AnalyticsListConsent.DEFAULT.legIntConsent
                    } else {
                        eprivacy.currentConsent().legIntConsent
                    }

                val analyticsList = eprivacy.analyticsList.items
                // Every consent-based item is rejected, while legitimate-interest items keep their
                // current value and default to true when absent. For example, two consent items
                // become {a=false, b=false}.
                val consent = consentItems(analyticsList).associateWith { false }
                val legIntConsent = legIntItems(analyticsList).associateWith { currentLegIntConsent[it] ?: true }
                eprivacy.updateState(
                    EPrivacyConsentState.REJECTED,
                    AnalyticsListConsent(consent, legIntConsent),
                )

                AppScopes.host.launch(block = RejectedSyncJob(consentSync, null))

                gdprConsent.updateState(GdprConsentState.REJECTED)
                f40.d(sendConsent(gdprConsent.api), GdprRejectCallback(gdprConsent)::invoke)
                    .c(n40.a_2.b)
                    .subscribeBy(onError = androidx.compose.material.na_2(1))
            }
            2 -> {
                privacyConsent.updateState(PrivacyConsentState.REJECTED)
            }
            4 -> {
                optInConsent
                    .reject()
            }
            0, 3 -> {
                if (log.isEnabled) {
                    log.logger.log(Level.WARNING, "[ConsentManager] Region UNKNOWN or OTHER, skip.")
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun runStartCheck(result: Result<AppliesResponse>?, completedByTimeout: Boolean) {
        val blockedByAgate = isBlockedByAgate()

        if (!blockedByAgate) {
            val log = ConsentLog.log
            if (log.isEnabled) {
                log.logger.log(Level.CONFIG, "[ConsentManager][start_check] Check applies")
            }
            setBlockingEnabled(true)

            // Applies is requested only when no result arrived and the start check did not time
            // out. A supplied result is used as is, and a timeout with no result skips applies
            // entirely.
            if (result != null || !completedByTimeout) {
                applyConsentResult(result ?: regionDetector.requestApplies().await())
            }
        } else {
            val log = ConsentLog.log
            if (log.isEnabled) {
                log.logger.log(Level.CONFIG, "[ConsentManager][start_check] Blocked. Skip applies")
            }
        }

        // With agate disabled there is nothing to refresh, so the check finishes at once.
        if (!isAgateEnabled(agateController)) {
            finishStartCheck(completedByTimeout = false)

            return
        }

        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[ConsentManager][start_check] Refresh agate")
        }

        // Suspends until the agate refresh block finishes, so the blocked state below reflects the
        // refreshed config.
        coroutineScope(
            AgateRefreshBlock(
                AgateWaitStep(this, null),
                pendingState,
                AgateRefreshStep(this, null),
                null,
            ),
        )

        // Applies is re-requested only when the refresh turned a blocked app into an unblocked
        // one. Blocking was disabled earlier in that case, so no applies result has been processed
        // yet.
        if (!blockedByAgate || isBlockedByAgate()) { // App wasn't blocked or is still blocked
            finishStartCheck(completedByTimeout = false)
        } else {
            if (log.isEnabled) {
                log.logger.log(Level.INFO, "[ConsentManager][start_check] Unblocked!")
            }
            setBlockingEnabled(true)

            applyConsentResult(regionDetector.requestApplies().await())

            // The refresh is dispatched only after the new applies result has updated the agate
            // params.
            agateController.dispatch(AgateAction.Refresh(true))

            finishStartCheck(completedByTimeout = false)
        }
    }

    /**
     * Three outcomes: blocked, first completion, or already completed. Only the first two cancel
     * and clear startJob, so later calls never cancel it again.
     */
    fun finishStartCheck(completedByTimeout: Boolean) {
        val isBlocked = isBlockedByAgate()

        if (isBlocked) {
            val log = ConsentLog.log
            if (log.isEnabled) {
                log.logger.log(Level.INFO, "[ConsentManager][start_check] completed: agate BLOCKED")
            }

            // Requests are turned off before the blocked step is emitted.
            setBlockingEnabled(false)
            stepSignal.e(ConsentStep.BLOCKED_BY_AGATE)

            // The consent screen opens only when it is not already on top and the current activity
            // exists and is not closing.
            if (activityTracker.currentActivity !is ConsentActivity) {
                val activity = activityTracker.currentActivity
                if (activity != null && !isClosing(activity)) {
                    ConsentActivity.open(activity, ConsentScreenMode.NORMAL)
                }
            }

            // Mark start flow job as cancelled without exception
            startJob?.cancel(null)
            startJob = null
        } else if (!completionSignal.d()) {
            // The silent reject must happen before completion is signalled, so observers of
            // completion already see rejected consent.
            if (isNpaRequired()) {
                rejectSilently()
            }

            val log = ConsentLog.log
            if (log.isEnabled) {
                log.logger.log(
                    Level.INFO,
                    "[ConsentManager][start_check] completed: checks passed or timeout. completedByTimeout=$completedByTimeout",
                )
            }

            completionSignal.onComplete()

            stepSignal.e(resolveNextStep())

            // Mark start flow job as cancelled without exception
            startJob?.cancel(null)
            startJob = null

            // Requests are re-enabled last, after the next step is emitted.
            setBlockingEnabled(true)
        } else {
            // After completion, a later switch to NPA still rejects silently.
            if (isAgateEnabled(agateController) && isNpaRequired()) {
                rejectSilently()
            }
        }
    }

    /**
     * Each call adds two new subscriptions. Each onSuccess handler runs at most once, so calling
     * this repeatedly stacks handlers.
     */
    fun resetConsent() {
        e40.h_2(
            e40.j(stepSignal, StepFilter(androidx.compose.ui.text.z0_2(1))),
        ).subscribeBy(onSuccess = StepResetObserver(this, 0))

        e40.h_2(
            e40.j(
                e40.c0_2(
                    settingsStore
                        .consentProvided()
                        .asObservable(),
                ),
                ConsentFlagFilter(ConsentFlagPredicate()),
            ),
        ).subscribeBy(onSuccess = androidx.compose.foundation.text.contextmenu.provider.d(this, 1))
    }

    fun isBlockedByAgate(): Boolean {
        val agate = agateController
        return isAgateEnabled(agate) &&
            isBlocked((agate.store.config.value as AgateConfig).mode)
    }

    fun updateIdentifiers() {
        val detectionType = regionDetector.detectionType

        // Identifiers are left untouched while the region was set manually and e-privacy is
        // unanswered, which includes the EU fallback case.
        if (detectionType == DetectionType.MANUAL && eprivacyConsent.state == EPrivacyConsentState.UNKNOWN) {
            val log = ConsentLog.log
            if (log.isEnabled) {
                log.logger.log(
                    Level.CONFIG,
                    "[ConsentManager] Skip IDs update: region was detected manually & e-privacy consent state is unknown",
                )
            }

            return
        }

        val isConsentApplies = eprivacyConsent.applies()

        val blockedByAgate = isBlockedByAgate()

        // NPA disables identifiers only where e-privacy applies, but an agate block disables them
        // everywhere.
        if (blockedByAgate || (isNpaRequired() && isConsentApplies)) {
            val log = ConsentLog.log
            if (log.isEnabled) {
                log.logger.log(
                    Level.CONFIG,
                    "[ConsentManager] Skip IDs update, AGate state = (Blocked=${isBlockedByAgate()}, NPA=${isNpaRequired()}(ePrivacyApplies=$isConsentApplies))",
                )
            }

            adIds.setAdjustEnabled(false)
            adIds.setFirebaseEnabled(false)

            return
        }

        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(
                Level.CONFIG,
                "[ConsentManager] Update identification IDs. Gdpr: ${gdprConsent.state}. Privacy: ${eprivacyConsent.state}",
            )
        }
        // Where e-privacy applies, each identifier follows its own analytics consent. Elsewhere
        // both are always enabled.
        if (isConsentApplies) {
            val adjustAnalytics = eprivacyConsent.isAnalyticsEnabled(
                AnalyticsData.ADJUST,
            )

            adIds.setAdjustEnabled(adjustAnalytics)

            val firebaseAnalytics = eprivacyConsent.isAnalyticsEnabled(
                AnalyticsData.FIREBASE,
            )

            adIds.setFirebaseEnabled(firebaseAnalytics)
        } else {
            adIds.setAdjustEnabled(true)
            adIds.setFirebaseEnabled(true)
        }
    }
}
