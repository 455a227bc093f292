package streams

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/** The upstream's values; where the upstream fails, [handler] gives what follows instead. */
class FallbackStream<T>(upstream: Flow<T>, handler: suspend (FlowCollector<T>, Throwable) -> Unit) :
    Flow<T> by upstream.catch({ error -> handler(this, error) })
