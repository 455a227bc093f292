package ratedialog

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the dismiss event to the rate callback flow.
 */
internal class DismissEmitter(private val flow: FlowCollector<Int>) {

    /**
     * Suspends as the collector's emit does, so callers launch it in a coroutine.
     */
    suspend fun emit() = flow.emit(2)
}
