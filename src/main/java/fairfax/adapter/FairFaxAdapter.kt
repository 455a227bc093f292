/*
 * Connects the FairFax SDK to the adapter framework by gating start-up on config, forwarding
 * events and mapping consent into the SDK's consent store. Initialization waits in a main-scope
 * coroutine until updateConfig delivers a first config, then starts the SDK or reports it
 * disabled. Events go out only once the reporter is initialized and while the current config is
 * enabled.
 */
package fairfax.adapter

import ads.fairfax.config.FairFaxConfig
import activitytracker.ActivityTracker
import android.content.Context
import geo.Region
import app.scope.AppScopes
import com.lorrafen.analytics.event.AnalyticsEvent
import consent2.Consent
import fairfaxsdk.FairFaxSdk
import adjust.AdjustStateTracker
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import status.ConsentStatus
import fairfaxlog.FairFaxLogs
import eventinfo.EventInfo
import eventinfo.SpecialEvent
import adapter.AdapterType
import adapter.BaseAdapter
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level

internal class FairFaxAdapter(
    private val context: Context,
    private val activityTracker: ActivityTracker,
    private val adjustStateTracker: AdjustStateTracker
) : BaseAdapter(AdapterType.FAIRFAX) {

    /**
     * Built on first use, so the SDK object exists only once deletion, initialization, sending or
     * a consent update first touches it.
     */
    private val core: FairFaxSdk by lazy {
        FairFaxSdk(context, activityTracker, adjustStateTracker)
    }
    private val config = AtomicReference(FairFaxConfig())
    /**
     * Completed by the first updateConfig call; later completions return false and change nothing,
     * so the wait in initializeInternal ends once.
     */
    private val readySignal: CompletableDeferred<Unit> = CompletableDeferred()

    override suspend fun deleteAnalyticsData(context: Context) {
        core.deleteAnalyticsData()
    }

    override fun initializeInternal() {
        if (FairFaxLogs.isEnabled) {
            FairFaxLogs.logger.log(Level.INFO, "$adapterType initialize...")
        }

        AppScopes.mainScope.launch {
            readySignal.await()

            // Reads whichever config is current when the signal fires; if it is disabled, the SDK
            // is not initialized here.
            if (config.get().isEnabled) {
                core.initialize { reporter.complete() }
            } else {
                reporter.report(Throwable("Disabled by config"))
            }
        }
    }

    /**
     * The app's config for FairFax: the first one completes readySignal, a later one changes only
     * whether events are sent.
     */
    fun updateConfig(newConfig: FairFaxConfig) {
        config.set(newConfig)
        readySignal.complete(Unit)
    }

    override fun sendEvent(
        event: AnalyticsEvent,
        eventInfo: EventInfo
    ) {
        // Events that arrive before the reporter counts as initialized are dropped with a log
        // line, not queued.
        if (!reporter.isInitialized()) {
            if (FairFaxLogs.isEnabled) {
                FairFaxLogs.logger.log(Level.INFO, "$adapterType not initialized")
            }
            return
        }

        if (config.get().isEnabled) {
            // sender is nullable; when it is null, the event is logged as not registered and
            // dropped.
            core.sender?.sendEvent(
                event = event,
                callback = EventRegistrationCallback(this, event)
            ) ?: run {
                if (FairFaxLogs.isEnabled) {
                    FairFaxLogs.logger.log(
                        Level.SEVERE,
                        "$adapterType EVENT ${event.name} NOT REGISTERED! Sdk is not initialized!"
                    )
                }
            }
        } else {
            if (FairFaxLogs.isEnabled) {
                FairFaxLogs.logger.log(Level.INFO, "$adapterType sendEvent - disabled by config")
            }
        }
    }

    override fun logSpecialEvent(
        event: SpecialEvent,
        eventInfo: EventInfo
    ) = Unit

    override fun updateConsent(consent: Consent) {
        val status = when {
            // 1. Region without consent requirements: skip all further checks.
            consent.region == Region.OTHER -> ConsentStatus.AUTO_CONSENT_REGION

            // 2. No consent decision has been made yet.
            !consent.hasDecision() -> ConsentStatus.PENDING

            // 3. If there is no adapter consent yet, return PENDING
            consent.adapterConsents()[AdapterType.FAIRFAX] == null -> ConsentStatus.PENDING

            // 4. Return current adapter consent state
            consent.isGranted(AdapterType.FAIRFAX) -> ConsentStatus.GRANTED
            else -> ConsentStatus.DENIED
        }

        // Written on every consent update, so the store holds the latest status; for example, a
        // region other than OTHER with a decision but no FAIRFAX entry yields PENDING.
        core.consentStore.value = status
    }
}
