package androidx.compose.foundation.gestures

import androidx.arch.core.util.Function
import com.applovin.impl.a3_2
import com.applovin.impl.j5_2
import kotlin.jvm.internal.u0_2

class u1_2 : Function<Any?, Any?> {
    companion object {
        // Rethrows a failed coroutine result, then hands out a fresh holder
        @JvmStatic
        fun a(o: Any?): u0_2<Any?> {
            q40.t.b(o)
            return u0_2()
        }
    }

    /**
     * The input must be a j5_2; any other type throws ClassCastException.
     */
    override fun apply(input: Any?): Any? = a3_2.v(input as j5_2)
}
