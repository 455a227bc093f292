package config

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * A stored config that cannot be read gives the empty config. The arity and continuation are
 * those of the compiled lambda it stands for, unused here.
 */
class ConfigErrorHandler(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (FlowCollector<JSONObject>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<JSONObject>, error: Throwable) {
        collector.emit(JSONObject())
    }
}
