package app.sync

import io.reactivex.functions.Function

/**
 * Exposes ClientPluginConfigurer through Rx's Function; apply always yields Unit.
 */
class FunctionAdapter(val handler: ClientPluginConfigurer) :
    Function<Any, Any> {
    override fun apply(event: Any): Any =
        handler.invoke(event) as Unit
}
