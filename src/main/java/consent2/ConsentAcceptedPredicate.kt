package consent2

import androidx.compose.ui.text.AcceptedResultCheck
import io.reactivex.functions.Predicate

/** Holds a predicate function (used by [test]). */
class ConsentAcceptedPredicate(
    private val target: Any,
) : Predicate<Any> {

    /**
     * target must be an AcceptedResultCheck, and its result must be a Boolean.
     */
    override fun test(value: Any): Boolean {
        val predicate = target as AcceptedResultCheck
        return predicate.invoke(value) as Boolean
    }
}
