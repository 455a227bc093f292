/*
 * Takes the hot-start states and forwards only those that still need handling, and only while no
 * consent screen is in front.
 */
package consent2

import com.lorrafen.consent2.ui.consent.ConsentActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ManagerStateFlow(
    private val source: HotStartCheckFlow,
    private val manager: ConsentManager,
) : Flow<ConsentRequestState> {

    override suspend fun collect(collector: FlowCollector<ConsentRequestState>) {
        source.collect(
            collector = ManagerStateCollector(
                collector = collector,
                manager = manager,
            )
        )
    }

    class ManagerStateCollector(
        private val collector: FlowCollector<ConsentRequestState>,
        private val manager: ConsentManager,
    ) : FlowCollector<ConsentRequestState> {

        override suspend fun emit(value: ConsentRequestState) {
            // FINISH and BLOCKED_BY_AGATE are dropped, as is any state that arrives while the
            // current activity is a ConsentActivity. A null current activity does not match
            // ConsentActivity, so the state is forwarded.
            if (
                value != ConsentRequestState.FINISH
                && value != ConsentRequestState.BLOCKED_BY_AGATE
                && manager.activityTracker.getCurrentActivity() !is ConsentActivity
            ) {
                collector.emit(value = value)
            }
        }
    }
}
