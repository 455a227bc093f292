package ratedialog

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the negative click event to the rate callback flow.
 */
internal class NegativeClickEmitter(private val flow: FlowCollector<Int>) {

    /**
     * Suspends as the collector's emit does, so callers launch it in a coroutine.
     */
    suspend fun emit() = flow.emit(4)
}
