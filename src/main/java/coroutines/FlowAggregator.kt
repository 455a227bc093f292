package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/** Merges the flows registered with it, at any time, into one stream of their items. */
class FlowAggregator<T>(private val scope: CoroutineScope) {
    private val merged = MutableSharedFlow<T>(extraBufferCapacity = 64)

    val events: SharedFlow<T> = merged

    fun register(vararg flows: Flow<T>) {
        flows.forEach { flow -> scope.launch { flow.collect { merged.emit(it) } } }
    }
}
