/*
 * Unary function: b 0 calls g with an Offset, and any other b tags a semantics receiver for the
 * rewarded countdown timer, returning Unit.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

// b selects which of the merged function bodies runs
class k0_2(@JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? = when (b) {
        0 -> g(t as Offset)

        else -> {
            val semantics = t as SemanticsPropertyReceiver
            // Both properties receive the identical string.
            semantics.contentDescription = "rewarded_countdown_timer_custom"
            semantics.testTag = "rewarded_countdown_timer_custom"
            Unit
        }
    }
}
