/*
 * Unary function over captured c: b 0 passes c and an Offset to ScrollingLogic.a, and any other b
 * ignores the argument and builds an f_2 from c.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset

// b selects which of the merged function bodies runs
class k2(@JvmField val c: Any?, @JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? = when (b) {
        0 -> ScrollingLogic.a(c as ScrollingLogic, t as Offset)

        else -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.f_2(
            c as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h_2
        )
    }
}
