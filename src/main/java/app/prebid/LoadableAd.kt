package app.prebid

import adinfo.InnerAdInfo
import androidx.annotation.MainThread
import t50.n1_2

interface LoadableAd {
    /**
     * Defaults report not ready, not showing and not paused.
     */
    fun isReadyToShow(): Boolean = false
    fun isShowing(): Boolean = false
    fun isPaused(): Boolean = false

    fun getEventFlow(): n1_2
    fun getAdInfo(): InnerAdInfo

    /**
     * Must be called on the main thread.
     */
    @MainThread
    fun destroy()
}
