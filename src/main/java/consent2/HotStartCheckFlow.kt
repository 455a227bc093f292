/*
 * Each value from the source, whose number is ignored, runs a hot-start consent check. The check
 * asks the agate controller to check, records a session start, fetches the startup state through
 * the session tracker, and then resolves the next consent step. The startup result goes to
 * onHotStartResult on the main scope without waiting. Region migration and step resolution
 * continue in the collecting coroutine, and the resolved state is sent to stepSignal and then to
 * the downstream collector.
 */
package consent2

import agate.AgateAction
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import consentlog.ConsentLog
import geo.AppliesResponse
import session.SessionTracker
import app.scope.AppScopes
import java.util.logging.Level

internal class HotStartCheckFlow(
    private val source: Flow<Int>,
    private val manager: ConsentManager,
) : Flow<ConsentRequestState> {

    override suspend fun collect(collector: FlowCollector<ConsentRequestState>) {
        source.collect(
            collector = HotStartCheckCollector(
                collector = collector,
                manager = manager,
            )
        )
    }

    class HotStartCheckCollector(
        private val collector: FlowCollector<ConsentRequestState>,
        private val manager: ConsentManager,
    ) : FlowCollector<Int> {

        override suspend fun emit(value: Int) {
            with(manager) {
                val log = ConsentLog.log
                val level = Level.FINE
                if (log.isEnabled) {
                    log.logger.log(
                        level,
                        "[ConsentManager][start_check][HOT] check if need to show consent or block on hot start"
                    )
                }
                agateController.handle(AgateAction.Check(true))
                sessionTracker.track(SessionTracker.Event.Start)
                val startupRequest: suspend () -> Result<AppliesResponse> = { requestStartupState() }
                // trackRequest may return null. A null or failed result skips the migration below
                // but is still passed to onHotStartResult.
                val result: Result<AppliesResponse>? = coroutineScope {
                    sessionTracker.trackRequest(startupRequest)
                }
                // The call is launched rather than awaited, so onHotStartResult may run after
                // resolveNextStep and the emission below.
                AppScopes.mainScope.launch {
                    onHotStartResult(result)
                }
                result?.getOrNull()?.let {
                    optInConsent.migrate(it.region)
                }
                val state = resolveNextStep()
                // stepSignal gets the state before the collector does, so it is published even if
                // the downstream emit suspends or throws.
                stepSignal.onNext(state)
                collector.emit(value = state)
            }
        }
    }
}
