/*
 * Unary function over captured c: b 0 calls a with c as State and the argument as Float; any other
 * b converts the error argument with a_2.d and passes it to c.i.
 */
package androidx.compose.foundation.gestures

import androidx.compose.runtime.State
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c_2

// b selects which of the merged function bodies runs
class j2_2(@JvmField val c: Any?, @JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? = when (b) {
        0 -> a(c as State<*>, t as Float)

        else -> {
            val error = t as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2
            (c as c_2).i(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.a_2.d(error))
            Unit
        }
    }
}
