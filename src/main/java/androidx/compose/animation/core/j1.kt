package androidx.compose.animation.core

import h60.a_2

// b selects which of the merged function bodies runs
class j1 private constructor(@JvmField val b: Int) : (Any?) -> Any? {

    constructor() : this(0)

    /**
     * The argument only selects the second body; its value is never read.
     */
    constructor(ignored: f60.a_2) : this(1)

    override fun invoke(t: Any?): Any? = when (b) {
        0 -> q(t as AnimationVector4D)

        else -> {
            (t as a_2).b = r40.d0_2.b
            Unit
        }
    }
}
