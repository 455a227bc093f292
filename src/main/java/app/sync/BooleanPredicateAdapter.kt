package app.sync

import androidx.compose.animation.core.r0_2
import io.reactivex.functions.Predicate

class BooleanPredicateAdapter(val handler: r0_2) :
    Predicate<Any> {
    /**
     * The handler must return a Boolean, or the cast throws.
     */
    override fun test(event: Any): Boolean =
        handler.invoke(event) as Boolean
}
