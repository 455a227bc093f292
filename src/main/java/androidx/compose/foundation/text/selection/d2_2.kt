package androidx.compose.foundation.text.selection

// Several one-argument lambdas share this class; b selects the body that runs.
class d2_2(@JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // Only tag 0 uses the input. Any other tag returns Unit.
        return when (b) {
            0 -> SelectionRegistrarImpl.c(input as Long)
            else -> Unit
        }
    }
}
