package consent2

import io.bidmachine.NetworkAdUnit
import io.reactivex.functions.Function
import messages.MessageSupplier

/** Holds either a [StateSelector] (used by [apply]) or a [NetworkAdUnit] (used by [get]). */
class RewardedLoadFailureMessage(
    private val target: Any,
) : Function<Any, Any>, MessageSupplier {

    /**
     * Throws ClassCastException if target is not a StateSelector or p0 is not Unit.
     */
    override fun apply(p0: Any): Any {
        val selector = target as StateSelector
        return selector(p0 as Unit)
    }

    /**
     * The message is built on each call. target must be a NetworkAdUnit.
     */
    override fun get(): Any {
        return "Fail to load rewarded (Can't find reserved ad by network ad unit id - ${(target as NetworkAdUnit).id})"
    }
}
