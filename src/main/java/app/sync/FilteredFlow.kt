/*
 * Wraps an Int flow so its collectors see only event 101, and only while the manager's settings
 * say a sync is required; shouldSync is read again for each value.
 */
package app.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredFlow(private val flow: Flow<Int>, manager: SyncManager) :
    Flow<Int> {

    private val manager: SyncManager

    class FilteredCollector(private val downstream: FlowCollector<Int>, private val manager: SyncManager) :
        FlowCollector<Int> {

        // passes only event 101, and only while a sync is required
        override suspend fun emit(value: Int) {
            // Example: 100 is dropped, and 101 is dropped too while shouldSync is false; dropped
            // values are not kept for later.
            if (value == 101 && manager.settings.shouldSync().get()) {
                downstream.emit(value)
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<Int>) {

        // Each collect call gets its own filtering collector wrapped around the caller's
        // collector.
        val filteredCollector = FilteredCollector(collector, manager)

        flow.collect(filteredCollector)
    }

    init {
        this.manager = manager
    }
}
