package consent2

import ads.Ad
import ads.AdLog
import androidx.compose.ui.text.u0_2
import io.reactivex.functions.Predicate
import messages.MessageSupplier

/** Holds either an [Ad] (used by [get]) or a predicate function (used by [test]). */
class DestroyMessage(
    private val target: Any,
) : Predicate<Any>, MessageSupplier {

    /**
     * target must be an Ad, or the cast throws.
     */
    override fun get(): Any {
        return "destroy (${AdLog.format((target as Ad).data)})"
    }

    /**
     * target must be a u0_2, and its result must be a Boolean.
     */
    override fun test(p0: Any): Boolean {
        val predicate = target as u0_2
        return predicate.invoke(p0) as Boolean
    }
}
