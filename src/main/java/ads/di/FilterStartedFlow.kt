/*
 * Passes only STARTED session states from the source flow and drops every other state.
 */
package ads.di

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tn.SessionState

class FilterStartedFlow(
    private val source: Flow<SessionState>,
) : Flow<SessionState> {
    override suspend fun collect(collector: FlowCollector<SessionState>) {
        source.collect {
            if (it == SessionState.STARTED) {
                collector.emit(it)
            }
        }
    }
}
