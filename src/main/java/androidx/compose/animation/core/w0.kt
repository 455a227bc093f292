/*
 * Unary function whose branch is fixed by its constructor: no arguments selects branch 0 for a Dp,
 * and a g_2 argument selects branch 1 for an n_2.
 */
package androidx.compose.animation.core

import android.os.Build
import androidx.compose.ui.unit.Dp
import com.moloco.sdk.internal.s_2
import com.moloco.sdk.internal.services.bidtoken.g_2
import app.encoding.n_2

// b selects which of the merged function bodies runs
class w0 private constructor(@JvmField val b: Int) : (Any?) -> Any? {

    constructor() : this(0)

    constructor(ignored: g_2) : this(1)

    override fun invoke(t: Any?): Any? = when (b) {
        0 -> androidx.compose.animation.core.b(t as Dp)

        else -> {
            // A wrong argument type throws ClassCastException.
            val headers = t as n_2
            val release = Build.VERSION.RELEASE
            s_2.a(headers, null)
            Unit
        }
    }
}
