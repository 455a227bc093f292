package androidx.compose.animation.core

// kind selects which of the merged function bodies runs
class UnitFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? = when (kind) {
        else -> {
            // Any other selector value ignores its argument and returns Unit.
            Unit
        }
    }
}
