package app.sync

import androidx.compose.animation.core.UnitFunction
import io.reactivex.functions.Function as f_2

class ComposeFunctionAdapter(val handler: UnitFunction) :
    f_2<Any, Any> {
    /**
     * The handler must return Unit, or the cast throws ClassCastException.
     */
    override fun apply(event: Any): Any =
        handler.invoke(event) as Unit
}
