package androidx.compose.runtime

import com.moloco.sdk.publisher.createAdInfo

// Several one-argument lambdas share this class; b selects the body that runs on the captured c and d.
class r0_2(@JvmField val b: Int, @JvmField val c: Any?, @JvmField val d: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (b) {
            0 -> Recomposer.g(c as Recomposer, d as Throwable, input as Throwable)
            else -> {
                val listener = c as com.moloco.sdk.internal.publisher.m
                val ad = d as com.moloco.sdk.internal.publisher.k
                // Builds ad info from the captured ad's c field for the listener. The input is
                // ignored and Unit returned.
                listener.onRewardedVideoCompleted(createAdInfo(ad.c))
                Unit
            }
        }
    }
}
