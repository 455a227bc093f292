package androidx.compose.animation.core

// b selects which of the merged function bodies runs
class UnitFunction(@JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? = when (b) {
        else -> {
            // Any other selector value ignores its argument and returns Unit.
            Unit
        }
    }
}
