package androidx.compose.foundation.gestures

// kind selects which of the merged function bodies runs
class CharSequenceLengthFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Any selector other than 0 returns the length of a CharSequence argument.
     */
    override fun invoke(t: Any?): Any? = when (kind) {
        else -> (t as CharSequence).length
    }
}
