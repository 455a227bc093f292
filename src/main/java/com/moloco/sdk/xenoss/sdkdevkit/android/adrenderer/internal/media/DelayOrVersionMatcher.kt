package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import x20.u0_2

// Mode 0 supplies a fixed retry delay in milliseconds; any other mode compares two vendor list versions.
class DelayOrVersionMatcher(
    mode: Int
) : f50.p {
    val mode: Int = mode
    override fun invoke(first: Any?, second: Any?): Any? {
        when (this.mode) {
            0 -> {
                val delayMillis = first as u0_2
                second as Int
                // Mode 0 always returns 100 ms; the casts only check argument types and throw
                // ClassCastException on a mismatch.
                return 100L
            }

            else -> {
                val vendorListVersion = first as Int
                val vendorListStateInfoVersion = second as Int
                // Boxed Ints compare by value here, so equal versions match.
                if (vendorListVersion == vendorListStateInfoVersion) {
                    return true
                }
                return false
            }
        }

    }
}
