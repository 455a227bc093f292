/*
 * Kind 0 defers to SaversKt.j0; other kinds turn a Map.Entry into a MapEntry holding its MapKey's
 * raw value and the entry's value.
 */
package androidx.compose.ui.text

import keyedmap.MapEntry
import keyedmap.MapKey

class n_2(
    // Selects the branch that invoke runs
    @JvmField val b: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (b) {
            0 -> return SaversKt.j0(p1)
            else -> {
                val entry = p1 as Map.Entry<*, *>
                return MapEntry((entry.key as MapKey).raw, entry.value)
            }
        }
    }
}
