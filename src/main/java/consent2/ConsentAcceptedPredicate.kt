package consent2

import androidx.compose.ui.text.u0_2
import io.reactivex.functions.Predicate

/** Holds a predicate function (used by [test]). */
class ConsentAcceptedPredicate(
    private val target: Any,
) : Predicate<Any> {

    /**
     * target must be a u0_2, and its result must be a Boolean.
     */
    override fun test(value: Any): Boolean {
        val predicate = target as u0_2
        return predicate.invoke(value) as Boolean
    }
}
