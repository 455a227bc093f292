package consent2

import activityutils.isClosing
import app.consent.factories.ConsentSettings
import com.lorrafen.consent2.ui.consent.ConsentActivity
import consent3.ConsentStatusHandler
import consentlog.ConsentLog
import deleter.DataDeleter
import geo.Region
import io.reactivex.functions.BiFunction
import java.util.logging.Level
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import session.SessionTracker

/**
 * The cold start check: the applies request within the launch window, then the start checks.
 */
internal class SessionStartJob(
    private val sessionTracker: SessionTracker,
    private val manager: ConsentManager,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = sessionTracker.trackRequest { manager.requestStartupState() }
        manager.runStartCheck(result, completedByTimeout = result == null)
    }
}

/**
 * Logs each session the consent flow sees start.
 */
internal class SessionObserverJob(
    private val sessionTracker: SessionTracker,
    private val manager: ConsentManager,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sessionTracker.sessionStates().collect {
            val log = ConsentLog.log
            if (log.isEnabled) {
                log.logger.log(Level.CONFIG, "[ConsentManager] session $it, step ${manager.resolveNextStep()}")
            }
        }
    }
}

/**
 * A step found on a session start opens the consent screen over the current activity.
 */
internal class SessionEventAction(private val manager: ConsentManager) : suspend (ConsentRequestState) -> Unit {
    override suspend fun invoke(state: ConsentRequestState) {
        val activity = manager.activityTracker.getCurrentActivity()
        if (activity != null && !isClosing(activity)) {
            ConsentActivity.open(activity, ConsentSettings.NORMAL)
        }
    }
}

/** An e-privacy change switches the identifiers. */
internal class EPrivacyObserver(private val manager: ConsentManager) : (Unit) -> Unit {
    override fun invoke(change: Unit) = manager.updateIdentifiers()
}

/** Once the consent is provided, the identifiers follow it. */
internal class CompletionAction(private val manager: ConsentManager) : () -> Unit {
    override fun invoke() = manager.updateIdentifiers()
}

/** Pairs each region with the one before it. */
internal class RegionScanLambda : BiFunction<Pair<Region, Region>, Region, Pair<Region, Region>> {
    override fun apply(previous: Pair<Region, Region>, region: Region) = Pair(previous.second, region)
}

/**
 * A region change sets the regulations' region flags: the GDPR one, and the CCPA one with its
 * auto-accept.
 */
internal class RegionChangeObserver(private val manager: ConsentManager) : (Pair<Region, Region>) -> Unit {
    override fun invoke(change: Pair<Region, Region>) {
        if (change.first == change.second) return
        ConsentStatusHandler(manager.gdprConsent).invoke(change.second)
        app.consent.factories.RegionConsentHandler(manager.privacyConsent, 1).invoke(change.second)
    }
}

internal class DefaultDataDeleter : DataDeleter

internal class DefaultPrivacyDeleter : DataDeleter
