/*
 * Forwards only the true values of the source flow and drops each false one, so downstream
 * collectors see true emissions only.
 */
package consent2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            collector = object : FlowCollector<Boolean> {

                override suspend fun emit(value: Boolean) {
                    // A false value is dropped, so the downstream collector receives nothing for
                    // it.
                    if (value) {
                        collector.emit(value = true)
                    }
                }
            }
        )
    }
}
