/*
 * Exposes a UnitFunction as an Rx Function; apply throws unless the handler returns Unit.
 */
package app.sync

import androidx.compose.animation.core.UnitFunction
import io.reactivex.functions.Function

class ComposeFunctionAdapter(val handler: UnitFunction) :
    Function<Any, Any> {
    override fun apply(event: Any): Any =
        handler.invoke(event) as Unit
}
