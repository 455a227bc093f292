/*
 * Turns an Int flow into a Unit flow by forwarding each source value downstream as a bare Unit, so
 * only the timing of emissions counts.
 */
package app.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SyncFlow(
    private val source: Flow<Int>
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(SyncFlowCollector(collector = collector))
    }

    class SyncFlowCollector(
        private val collector: FlowCollector<Unit>
    ) : FlowCollector<Int> {

        override suspend fun emit(value: Int) {
            collector.emit(Unit)
        }
    }
}
