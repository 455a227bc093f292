package androidx.compose.runtime

// Several one-argument lambdas share this class; b selects the body that runs on the captured c.
class c1_2(@JvmField val c: Any?, @JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (b) {
            0 -> SnapshotMutableLongStateImpl.a(c as SnapshotMutableLongStateImpl, input as Long)
            else -> {
                val ad = c as com.moloco.sdk.internal.publisher.v0
                val button = input as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.c_2
                // The input is passed on unchanged. Any result of f is discarded and Unit is
                // returned.
                ad.v.f(button)
                Unit
            }
        }
    }
}
