package androidx.compose.foundation.gestures

// b selects which of the merged function bodies runs
class CharSequenceLengthFunction(@JvmField val b: Int) : (Any?) -> Any? {
    /**
     * Any selector other than 0 returns the length of a CharSequence argument.
     */
    override fun invoke(t: Any?): Any? = when (b) {
        else -> (t as CharSequence).length
    }
}
