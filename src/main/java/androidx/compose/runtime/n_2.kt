package androidx.compose.runtime

import n50.StringUtils
import x20.HttpResult

// Several two-argument lambdas share this class; b selects the body that runs on the captured c.
class n_2(@JvmField val c: Any?, @JvmField val b: Int) : (Any?, Any?) -> Any? {
    override fun invoke(input: Any?, input2: Any?): Any? {
        return when (b) {
            0 -> a(c as RememberManager, input as Int, input2)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val delayMillis = c as (HttpResult, Int) -> Any?
                val result = input as HttpResult
                val retry = input2 as Int
                // A Retry-After header is given in seconds; it sets the least delay in milliseconds.
                val retryAfter = result.response?.headers()?.get("Retry-After")
                    ?.let { StringUtils.parseLong(it) }
                    ?.times(1000)
                // The larger delay wins. For example, a computed 500 ms with Retry-After 2 gives
                // 2000 ms. Without the header the computed delay stands.
                maxOf((delayMillis(result, retry) as Number).toLong(), retryAfter ?: 0L)
            }
        }
    }
}
