package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerType

// b selects which of the merged function bodies runs
class e_2(@JvmField val b: Int) : (Any?) -> Any? {
    /**
     * Any selector other than 0 returns the length of a CharSequence argument.
     */
    override fun invoke(t: Any?): Any? = when (b) {
        0 -> androidx.compose.foundation.gestures.b(t as PointerType)

        else -> (t as CharSequence).length
    }
}
