/*
 * Exposes a ConsentSessionInactiveCheck as an Rx Predicate; the handler's result must be a Boolean
 * or the cast throws.
 */
package app.sync

import androidx.compose.animation.core.ConsentSessionInactiveCheck
import io.reactivex.functions.Predicate

class BooleanPredicateAdapter(val handler: ConsentSessionInactiveCheck) :
    Predicate<Any> {
    override fun test(event: Any): Boolean =
        handler.invoke(event) as Boolean
}
