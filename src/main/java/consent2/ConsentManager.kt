/*
 * Turns region detection, the GDPR, ePrivacy, privacy, opt-in and easy-consent managers and the
 * Agate config into one decision: which consent step the app shows next. Construction wires Rx and
 * coroutine observers and launches SessionStartJob. The start check runs runStartCheck, then
 * applyConsentResult, then finishStartCheck, and completes completionSignal once. After that,
 * start() emits the resolveNextStep result on stepSignal, which screens read as
 * consentRequestState. The Agate block and NPA state are read from the controller's current config
 * on every check, so a block can appear or lift in the middle of the flow.
 */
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
import app.consent.factories.ConsentSettings as ConsentScreenMode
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
import gdpr.GdprSentNotifier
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
import zi.ConsentEvents
import nslconsent.NslConsent
import uspconsent.UspConsent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * deviceState is the one constructor parameter that is not kept as a property; it is used only in
 * init, to subscribe to device state changes.
 */
internal class ConsentManager(
    val initialCheckStore: InitialCheckStore,
    val tracker: ConsentEvents,
    val adIds: IdentificationManager,
    val easyConsent: EasyConsentManager,
    val gdprConsent: GdprConsentManager,
    val privacyConsent: PrivacyConsentManager,
    val eprivacyConsent: EPrivacyConsentManager,
    val consentSync: ConsentSyncManager,
    val regionDetector: RegionManager,
    deviceState: DeviceStateTracker,
    val sessionTracker: SessionTracker,
    val activityTracker: ActivityTracker,
    val config: ConsentConfig,
    val connectionManager: ConnectionManager,
    val requestsState: RequestsState,
    val agateController: AgateController,
    val optInConsent: OptInConsentManager,
) : ConsentStateSource {

    /**
     * Completed in finishStartCheck's unblocked branch, which first checks hasComplete(). Its
     * hasComplete() state gates applyConsentResult's clearing and migration and isConsentComplete.
     * start() also waits on it unless the app is blocked.
     */
    val completionSignal = CompletableSubject.create() // Completion signal
    val startSignal = PublishSubject.create<Unit>()

    /**
     * startWith(Unit) makes StateSelector run once on subscribe, not only after the first ePrivacy
     * change.
     */
    val stateFlow =
        eprivacyConsent.stateChanges.startWith(Unit).map(
            StateSelector(this)::invoke,
        )

    /**
     * Every source is reduced to a Unit tick, so only timing matters here. The snapshot is rebuilt
     * from the managers' current state. The startWith tick also passes through debounce, so the
     * first snapshot arrives 100 ms after subscribing unless another tick resets the timer. Three
     * state changes 30 ms apart give one snapshot, 100 ms after the last of them.
     */
    val consentFlow =
        Observable.merge(
                listOf(
                    regionDetector.regionChanges.map { Unit },
                    gdprConsent.stateChanges,
                    privacyConsent.stateChanges,
                    optInConsent.stateChanges,
                    eprivacyConsent.stateChanges,
                ),
            )
                .startWith(Unit)
                .debounce(100L, TimeUnit.MILLISECONDS) // 100 ms
            .map(StateSnapshotMapper(this)::invoke)
            .hide()

    /**
     * A PublishSubject replays nothing, so a subscriber sees only steps emitted after it
     * subscribes.
     */
    val stepSignal = PublishSubject.create<ConsentRequestState>()

    /** The US privacy (IAB) answer, which follows the CCPA one. */
    val uspConsent = UspConsent(privacyConsent)

    val nslConsent = NslConsent(gdprConsent.settings.storage)

    /**
     * Returned by the dataDeleter and privacyDeleter getters; both are vars, so the getters always
     * return whichever deleter is currently assigned.
     */
    var currentDataDeleter: DataDeleter = DefaultDataDeleter()
    var currentPrivacyDeleter: DataDeleter = DefaultPrivacyDeleter()
    /**
     * finishStartCheck cancels this job and sets it to null once the start check settles, blocked
     * or not. The safe call makes any later cancel a no-op.
     */
    var startJob: Job? = AppScopes.ioScope.launch(block = SessionStartJob(sessionTracker, this, null))

    init {
        // Requests are switched on or off before any observer starts, so region detection follows
        // the Agate config that exists at construction.
        if (isBlockedByAgate()) {
            val log = ConsentLog.log
            if (log.isEnabled) {
                log.logger.log(Level.WARNING, "[ConsentManager][start_check] User BLOCKED by Agate. Disable requests")
            }
            setRequestsEnabled(false)
        } else {
            setRequestsEnabled(true)
        }

        AppScopes.ioScope.launch(block = SessionObserverJob(sessionTracker, this, null))

        // If the persisted check has not passed, resetConsent arms the one-shot watchers for the
        // next step and for the flag turning true.
        if (!initialCheckStore.initialCheckPassed().get()) {
            resetConsent()
        }

        // drop(1) skips the first session state emitted, so only later session changes reach
        // HotStartCheckFlow and SessionEventAction.
        ManagerStateFlow(
            HotStartCheckFlow(
                sessionTracker.sessionStates().drop(1),
                this,
            ),
            this,
        ).onEach(SessionEventAction(this))
            .launchIn(AppScopes.ioScope)

        // startWith(Unit) runs EPrivacyObserver once at construction and then on every ePrivacy
        // change.
        eprivacyConsent.stateChanges.startWith(Unit)
            .subscribeBy(onNext = EPrivacyObserver(this))

        // Nothing is observed until completionSignal completes; then the persisted flag is
        // watched. The first true value, whether already stored or set later by dispose, runs
        // CompletionAction once, because firstElement ends the chain.
        buildConsentFlow().filter(BooleanFunctionPredicate(BooleanIdentityFunction())).firstElement()
            .ignoreElement().subscribeBy(onComplete = CompletionAction(this))

        // The scan is seeded with Region.UNKNOWN and the region at construction. Rx scan emits its
        // seed first, so RegionChangeObserver runs once immediately and again on each later region
        // change.
        regionDetector.regionChanges.scan(
            Pair(Region.UNKNOWN, regionDetector.region),
            RegionScanLambda(),
        ).subscribeBy(onNext = RegionChangeObserver(this))

        deviceState.stateChanges
            .subscribeBy(onNext = { ConsentActionHandler(this, 0)(it) })

        // This runs only when the device is offline at construction. The combined value is true
        // once a connection exists and the region is no longer UNKNOWN. Each emission that passes
        // BooleanTrueFlow refreshes the identifiers.
        if (!connectionManager.isNetworkAvailable) { // Invoke in case network is unavailable on startup
            BooleanTrueFlow(
                combine(
                    connectionManager.statusFlow(),
                    regionDetector.regionFlow,
                ) { connected, region -> connected && region != Region.UNKNOWN },
            ).onEach { updateIdentifiers() }
                .launchIn(AppScopes.ioScope)

            // launchIn collects the chain, which keeps ConnectionRestoreFlow running. The filter
            // only drops false values after it.
            ConnectionRestoreFlow(BooleanFilterFlow(connectionManager.statusFlow()), this)
                .filter { it }
                .launchIn(AppScopes.ioScope)
        }
    }

    override val consentRequestState: Observable<ConsentRequestState>
        get() = stepSignal.hide()

    /**
     * The region detector and the requests state are always switched together, so they do not
     * diverge.
     */
    fun setRequestsEnabled(enabled: Boolean) {
        regionDetector.requestsEnabled = enabled
        requestsState.setEnabled(enabled)
    }

    /**
     * FINISH is emitted before the flag is stored. Setting the flag to true wakes the watchers in
     * init and in resetConsent.
     */
    override fun dispose() {
        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[ConsentManager] final consent provided")
        }
        stepSignal.onNext(ConsentRequestState.FINISH)

        initialCheckStore.initialCheckPassed().set(true)
    }

    override val privacyDeleter: DataDeleter
        get() = currentPrivacyDeleter

    override val dataDeleter: DataDeleter
        get() = currentDataDeleter

    override val gdpr: GdprConsent
        get() = gdprConsent

    override val eprivacy: EPrivacyConsentManager
        get() = eprivacyConsent

    override val optIn: OptInConsentManager
        get() = optInConsent

    override val agate: Agate
        get() = agateController

    override val ccpa: PrivacyConsentManager
        get() = privacyConsent

    override val sync: ConsentSyncManager
        get() = consentSync

    /**
     * andThen with fromAction calls resolveNextStep on each subscription, after the wait ends, so
     * the step reflects state at that moment. If the app is not blocked and the start check never
     * finishes, no step is emitted.
     */
    override fun start(): Completable {
        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[ConsentManager] consent flow started")
        }
        // A blocked app's start checks never complete: its step (the block) is given at once.
        return (if (isBlockedByAgate()) Completable.complete() else completionSignal)
            .andThen(Completable.fromAction { stepSignal.onNext(resolveNextStep()) })
    }

    /**
     * The persisted flag is subscribed only after completionSignal completes; before then this
     * emits nothing.
     */
    fun buildConsentFlow() =
        completionSignal.andThen(
            initialCheckStore.initialCheckPassed()
                .asObservable(),
        )

    /**
     * Marks easy consent ACCEPTED, then picks one step. NPA gives a silent rejection and FINISH,
     * then come ads consent and opt-in. Unlike resolveNextStep, it does not check the Agate block
     * or ePrivacy applies().
     */
    override fun refresh() {
        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[ConsentManager] easy consent granted")
        }
        easyConsent.updateState(EasyConsentState.ACCEPTED)

        if (isNpaRequired()) {
            rejectSilently()
            stepSignal.onNext(ConsentRequestState.FINISH)
        } else if (shouldShowAdsConsent()) {
            stepSignal.onNext(ConsentRequestState.SHOW_ADS_CONSENT)
        } else if (regionDetector.region == Region.OPT_IN && optInConsent.state == OptInConsentState.UNKNOWN) {
            stepSignal.onNext(ConsentRequestState.SHOW_OPT_IN_CONSENT)
        } else {
            stepSignal.onNext(ConsentRequestState.FINISH)
        }
    }

    override fun reset() {
        gdprConsent.updateState(GdprConsentState.ACCEPTED)
        // The send runs on the io scheduler and is not awaited, so dispose below can finish the
        // flow before the server answers; errors go only to GdprSyncErrorHandler.
        sendConsent(gdprConsent.api).flatMap(
            GdprSentNotifier(gdprConsent)::invoke,
        )
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = GdprSyncErrorHandler())

        AppScopes.ioScope.launch(block = AcceptedSyncJob(consentSync, null))

        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[ConsentManager] privacy consent granted")
        }

        // ePrivacy is accepted before dispose, so the FINISH step and the stored flag follow a
        // complete acceptance.
        eprivacyConsent.accept()
        dispose()
    }

    /**
     * A null or failed result only logs, after the EU fallback below. The fallback runs whatever
     * the result.
     */
    suspend fun applyConsentResult(result: Result<AppliesResponse>?) {
        if (regionDetector.region == Region.UNKNOWN) { // Fallback to EU in case region is still unknown
            val log = ConsentLog.log
            if (log.isEnabled) {
                log.logger.log(Level.CONFIG, "[ConsentManager] region detection fallback to ${Region.EU}")
            }
            val regionFallback = Region.EU
            // Detection is marked MANUAL before the region is stored. While ePrivacy is UNKNOWN,
            // updateIdentifiers then skips its update.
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

            // Consent clearing and opt-in migration run only while completionSignal.hasComplete() is false.
            // The agate params below are applied regardless.
            if (!completionSignal.hasComplete()) {
                // Resets ePrivacy, sync and GDPR, clears the passed flag, and re-arms the watchers
                // so the flow waits for a new consent.
                if (response != null && response.clearGdpr) {
                    if (log.isEnabled) {
                        log.logger.log(Level.WARNING, "[ConsentManager] clear GDPR consent")
                    }

                    eprivacyConsent.reset()
                    consentSync.reset()
                    gdprConsent.reset()

                    initialCheckStore.initialCheckPassed().set(false)
                    resetConsent()
                }

                if (response != null && response.clearOptIn) {
                    if (log.isEnabled) {
                        log.logger.log(Level.WARNING, "[ConsentManager] clear Opt-In consent")
                    }

                    optInConsent.reset()

                    initialCheckStore.initialCheckPassed().set(false)
                    resetConsent()
                }

                // Migration is tried only in the opt-in region with UNKNOWN state. If migrate
                // leaves the state UNKNOWN, the flag is cleared so initialisation stays blocked. A
                // step is emitted either way.
                if (response != null && response.region == Region.OPT_IN) {
                    if (optInConsent.state == OptInConsentState.UNKNOWN) {
                        if (log.isEnabled) {
                            log.logger.log(Level.CONFIG, "[ConsentManager] check OPT_IN migration")
                        }
                        optInConsent.migrate(response.region)

                        if (optInConsent.state == OptInConsentState.UNKNOWN) {
                            if (log.isEnabled) {
                                log.logger.log(Level.CONFIG, "[ConsentManager] no OPT_IN consent. Block init")
                            }
                            initialCheckStore.initialCheckPassed().set(false)
                        }

                        stepSignal.onNext(resolveNextStep())
                    }
                }
            }

            // Agate parameters from any non-null successful response are applied, even after
            // completion.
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

    /**
     * The first matching case wins. Example: not blocked, easy consent accepted, region EU, GDPR
     * UNKNOWN, ePrivacy not applying, network up. shouldShowAdsConsent is true, and while
     * isConsentComplete is false the result is SHOW_ADS_CONSENT. Offline, the ads steps apply only
     * if the region came from SERVER detection.
     */
    fun resolveNextStep(): ConsentRequestState {
        return when {
            isBlockedByAgate() -> ConsentRequestState.BLOCKED_BY_AGATE
            easyConsent.state == EasyConsentState.UNKNOWN -> ConsentRequestState.SHOW_EASY_CONSENT
            regionDetector.region == Region.OPT_IN && optInConsent.state == OptInConsentState.UNKNOWN -> ConsentRequestState.SHOW_OPT_IN_CONSENT
            eprivacyConsent.applies() &&
                eprivacyConsent.state == EPrivacyConsentState.UNKNOWN &&
                (connectionManager.isNetworkAvailable || regionDetector.detectionType == DetectionType.SERVER) -> ConsentRequestState.SHOW_ADS_CONSENT
            shouldShowAdsConsent() -> {
                if (!isConsentComplete()) ConsentRequestState.SHOW_ADS_CONSENT
                else ConsentRequestState.FINISH
            }
            else -> ConsentRequestState.FINISH
        }
    }

    /**
     * Reads the current Agate config on each call; a config value that is not an AgateConfig fails
     * the cast.
     */
    fun isNpaRequired(): Boolean {
        val agate = agateController
        return isAgateEnabled(agate) &&
            isNpa((agate.store.config.value as AgateConfig).mode)
    }

    /**
     * True only in the EU with GDPR UNKNOWN and either a network or a region detected by SERVER.
     */
    fun shouldShowAdsConsent(): Boolean =
        regionDetector.region == Region.EU &&
            gdprConsent.state == GdprConsentState.UNKNOWN &&
            (connectionManager.isNetworkAvailable || regionDetector.detectionType == DetectionType.SERVER)

    /**
     * Both conditions are required: the persisted flag alone is not enough while
     * completionSignal.hasComplete() is false.
     */
    fun isConsentComplete(): Boolean =
        initialCheckStore.initialCheckPassed().get() && completionSignal.hasComplete()

    /**
     * Records a rejection for the current region without showing any screen. It is called when NPA
     * is required.
     */
    fun rejectSilently() {
        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[ConsentManager] Silent Consent Reject")
        }

        // Branches follow the declaration order of Region
        when (regionDetector.region.ordinal) {
            // Every consent item is set to false. Legitimate-interest items keep their current
            // value, and an item missing from the map becomes true. If ePrivacy is UNKNOWN and the
            // leg-int config is disabled, AnalyticsListConsent.DEFAULT supplies the current map
            // instead.
            1 -> {
                val eprivacy = eprivacyConsent
                val currentLegIntConsent: Map<AnalyticsData, Boolean> =
                    if (eprivacy.state == EPrivacyConsentState.UNKNOWN && !eprivacy.settings.legIntConfig().isEnabled()) {
                        AnalyticsListConsent.DEFAULT.legIntConsent
                    } else {
                        eprivacy.currentConsent().legIntConsent
                    }

                val analyticsList = eprivacy.analyticsList.items
                val consent = consentItems(analyticsList).associateWith { false }
                val legIntConsent = legIntItems(analyticsList).associateWith { currentLegIntConsent[it] ?: true }
                eprivacy.updateState(
                    EPrivacyConsentState.REJECTED,
                    AnalyticsListConsent(consent, legIntConsent),
                )

                // This branch also launches a rejected sync and sends a GDPR rejection without
                // awaiting it, with errors going to GdprSyncErrorHandler.
                AppScopes.ioScope.launch(block = RejectedSyncJob(consentSync, null))

                gdprConsent.updateState(GdprConsentState.REJECTED)
                sendConsent(gdprConsent.api).flatMap(GdprSentNotifier(gdprConsent)::invoke)
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(onError = GdprSyncErrorHandler())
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

    /**
     * When not blocked, the applies request is made only if there is a result, or there is none
     * and no timeout. A timeout with no result skips it. Example: result null and
     * completedByTimeout false means the request is made now and awaited.
     */
    suspend fun runStartCheck(result: Result<AppliesResponse>?, completedByTimeout: Boolean) {
        val blockedByAgate = isBlockedByAgate()

        if (!blockedByAgate) {
            val log = ConsentLog.log
            if (log.isEnabled) {
                log.logger.log(Level.CONFIG, "[ConsentManager][start_check] Check applies")
            }
            setRequestsEnabled(true)

            if (result != null || !completedByTimeout) {
                applyConsentResult(result ?: regionDetector.requestApplies().await())
            }
        } else {
            val log = ConsentLog.log
            if (log.isEnabled) {
                log.logger.log(Level.CONFIG, "[ConsentManager][start_check] Blocked. Skip applies")
            }
        }

        // Without Agate there is nothing to re-check, so the check finishes at once.
        if (!isAgateEnabled(agateController)) {
            finishStartCheck(completedByTimeout)

            return
        }

        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[ConsentManager][start_check] Refresh agate")
        }

        // coroutineScope waits for both steps and any children they start before the block state
        // is read again.
        coroutineScope {
            InitialBlockCheckStep(this@ConsentManager)()
            RecheckBlockStep(this@ConsentManager)()
        }

        // If the app was blocked at first and is now unblocked, the applies request skipped
        // earlier is run now. Agate is refreshed before finishing.
        if (!blockedByAgate || isBlockedByAgate()) { // App wasn't blocked or is still blocked
            finishStartCheck(completedByTimeout)
        } else {
            if (log.isEnabled) {
                log.logger.log(Level.INFO, "[ConsentManager][start_check] Unblocked!")
            }
            setRequestsEnabled(true)

            applyConsentResult(regionDetector.requestApplies().await())

            agateController.dispatch(AgateAction.Refresh(true))

            finishStartCheck(completedByTimeout)
        }
    }

    /**
     * Three cases. If blocked, it disables requests, emits BLOCKED_BY_AGATE, opens ConsentActivity
     * over a current activity that is not closing and is not already ConsentActivity, and cancels
     * the job. On the first unblocked call, it completes the flow. After completion, it only
     * repeats the NPA silent rejection.
     */
    fun finishStartCheck(completedByTimeout: Boolean) {
        val isBlocked = isBlockedByAgate()

        if (isBlocked) {
            val log = ConsentLog.log
            if (log.isEnabled) {
                log.logger.log(Level.INFO, "[ConsentManager][start_check] completed: agate BLOCKED")
            }

            setRequestsEnabled(false)
            stepSignal.onNext(ConsentRequestState.BLOCKED_BY_AGATE)

            if (activityTracker.getCurrentActivity() !is ConsentActivity) {
                val activity = activityTracker.getCurrentActivity()
                if (activity != null && !isClosing(activity)) {
                    ConsentActivity.open(activity, ConsentScreenMode.NORMAL)
                }
            }

            // Mark start flow job as cancelled without exception
            startJob?.cancel(null)
            startJob = null
        } else if (!completionSignal.hasComplete()) {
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

            // Completion must happen before resolveNextStep, because isConsentComplete reads
            // hasComplete(). Reversing the order could give SHOW_ADS_CONSENT instead of FINISH.
            completionSignal.onComplete()

            stepSignal.onNext(resolveNextStep())

            // Mark start flow job as cancelled without exception
            startJob?.cancel(null)
            startJob = null

            // Requests are re-enabled after a finished, unblocked start.
            setRequestsEnabled(true)
        } else {
            if (isAgateEnabled(agateController) && isNpaRequired()) {
                rejectSilently()
            }
        }
    }

    /**
     * Adds two one-shot subscriptions. The first step that passes the filter goes to
     * ConsentCallbackHandler, and the first true flag runs CompletionAction. Each call adds a new
     * pair.
     */
    fun resetConsent() {
        stepSignal.filter(StatePredicateAdapter(androidx.compose.ui.text.UnsentCountOrFinishCheck(1))).firstElement()
            .subscribeBy(onSuccess = { ConsentCallbackHandler(this, 0)(it) })

        initialCheckStore
            .initialCheckPassed()
            .asObservable()
            .filter(BooleanFunctionPredicate(BooleanIdentityFunction())).firstElement()
            .subscribeBy(onSuccess = { CompletionAction(this)() })
    }

    /**
     * Like isNpaRequired, it reads the live config, so the answer can change between calls in one
     * flow.
     */
    fun isBlockedByAgate(): Boolean {
        val agate = agateController
        return isAgateEnabled(agate) &&
            isBlocked((agate.store.config.value as AgateConfig).mode)
    }

    /**
     * Three outcomes. Blocked, or NPA while ePrivacy applies, turns both IDs off. ePrivacy
     * applying follows the per-service analytics consent; for example, ADJUST true and FIREBASE
     * false gives Adjust on and Firebase off. ePrivacy not applying turns both on.
     */
    fun updateIdentifiers() {
        val detectionType = regionDetector.detectionType

        // While region detection is MANUAL and ePrivacy is UNKNOWN, the identifiers are left
        // unchanged.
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

    /**
     * Issues the same applies request that runStartCheck uses, awaited, without applying the
     * result.
     */
    suspend fun requestStartupState(): Result<AppliesResponse> = regionDetector.requestApplies().await()

    /** A block answered at a new session blocks at once, as at a cold start. */
    suspend fun onHotStartResult(result: Result<AppliesResponse>?) {
        applyConsentResult(result)
        agateController.handle(AgateAction.Check(true))
        // finishStartCheck(false) is called only when blocked, so it takes its blocked branch. An
        // unblocked result leaves completion to the regular start check.
        if (isBlockedByAgate()) finishStartCheck(false)
    }
}
