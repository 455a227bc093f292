package app.sync

import io.reactivex.functions.Function as f_2

/**
 * Exposes IgnoreEventConsumer through f_2, so apply always returns Unit.
 */
class EventFunctionAdapter(val handler: IgnoreEventConsumer) :
    f_2<Any, Any> {
    override fun apply(event: Any): Any =
        handler.invoke(event) as Unit
}
