/*
 * Passes on only the true values of the source flow and silently drops each false one.
 */
package consent2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanTrueFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            collector = object : FlowCollector<Boolean> {

                override suspend fun emit(value: Boolean) {
                    // A false value produces no downstream emission.
                    if (value) {
                        collector.emit(value = true)
                    }
                }
            }
        )
    }
}
