package com.lorrafen.ads.fragmentation

/**
 * The Unity Ads network's share of the user's privacy choice: the flag last told, for the
 * network to read when it starts.
 */
object UnityFragment {
    @Volatile
    var flag: Boolean? = null
        private set

    /** Returns Unit, as the function that passes the flag on returns its result. */
    @JvmStatic
    fun onFlagChanged(flag: Boolean): Any {
        this.flag = flag
        return Unit
    }
}
