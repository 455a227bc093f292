package app.sync

import io.reactivex.functions.Function

/**
 * Exposes IgnoreEventConsumer through Rx's Function, so apply always returns Unit.
 */
class EventFunctionAdapter(val handler: IgnoreEventConsumer) :
    Function<Any, Any> {
    override fun apply(event: Any): Any =
        handler.invoke(event) as Unit
}
