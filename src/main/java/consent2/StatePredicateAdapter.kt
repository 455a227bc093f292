/*
 * Wraps the check as an Rx predicate, and a non-Boolean result from it throws ClassCastException.
 */
package consent2

import androidx.compose.ui.text.UnsentCountOrFinishCheck
import io.reactivex.functions.Predicate

class StatePredicateAdapter(
    private val predicate: UnsentCountOrFinishCheck,
) : Predicate<Any> {

    override fun test(value: Any): Boolean {
        return predicate.invoke(value) as Boolean
    }
}
