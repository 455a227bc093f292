package consent2

import io.reactivex.functions.Function

/** Holds a [StateSelector] (used by [apply]). */
class RewardedLoadFailureMessage(
    private val target: Any,
) : Function<Any, Any> {

    /**
     * Throws ClassCastException if target is not a StateSelector or p0 is not Unit.
     */
    override fun apply(p0: Any): Any {
        val selector = target as StateSelector
        return selector(p0 as Unit)
    }
}
