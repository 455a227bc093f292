package app.sync

import io.reactivex.functions.Function as f_2

/**
 * Exposes ClientPluginConfigurer through f_2; apply always yields Unit.
 */
class FunctionAdapter(val handler: ClientPluginConfigurer) :
    f_2<Any, Any> {
    override fun apply(event: Any): Any =
        handler.invoke(event) as Unit
}
