/*
 * Describes a loadable ad whose state checks default to false and whose destroy is marked
 * main-thread.
 */
package app.prebid

import adinfo.InnerAdInfo
import androidx.annotation.MainThread
import kotlinx.coroutines.flow.Flow

interface LoadableAd {
    fun isReadyToShow(): Boolean = false
    fun isShowing(): Boolean = false
    fun isPaused(): Boolean = false

    fun getEventFlow(): Flow<*>
    fun getAdInfo(): InnerAdInfo

    @MainThread
    fun destroy()
}
