package consent2

import io.reactivex.functions.Function

/** Holds a [StateSelector] (used by [apply]). */
class EasyConsentStateFunction(
    private val target: Any,
) : Function<Any, Any> {

    /**
     * Throws ClassCastException if target is not a StateSelector or value is not Unit.
     */
    override fun apply(value: Any): Any {
        val selector = target as StateSelector
        return selector(value as Unit)
    }
}
