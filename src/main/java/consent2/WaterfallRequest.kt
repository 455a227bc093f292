package consent2

import androidx.compose.foundation.layout.w3_2
import waterfall.WaterfallController

/**
 * Each call casts target again, so a target of the wrong type throws ClassCastException.
 */
private class WaterfallRequest(private val target: Any) : w30.f_2<Any, Unit>, m20.b_2<String> {

    override fun apply(input: Any): Unit = (target as w3_2).invoke(input) as Unit
    override fun get() = "(${(target as WaterfallController).tag}) Request next waterfall"
}
