package androidx.compose.foundation.gestures

import androidx.compose.runtime.State
import mapping.ValueMapper

// b selects which of the merged function bodies runs
class q1(@JvmField val c: Any?, @JvmField val b: Int) : (Any?) -> Any? {
    /**
     * Other selectors delegate to c's map, passing t through uncast.
     */
    override fun invoke(t: Any?): Any? = when (b) {
        0 -> a(c as State<*>, t as Float)

        else -> (c as ValueMapper).map(t)
    }
}
