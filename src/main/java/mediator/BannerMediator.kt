package mediator

import analytics.AdLoadTracker
import android.app.Activity
import android.os.Bundle
import app.banner.MaxBannerAd
import bannerview.BannerContainer
import impression.AdPlacement
import kotlinx.coroutines.Deferred
import result.LoadResult

/** A mediation that loads banners into the container it is registered with. */
interface BannerMediator {
    val initialization: Deferred<Unit>
    val isReady: Boolean

    fun isInitialized(): Boolean

    fun isRegistered(): Boolean

    fun isMultiAdUnit(): Boolean

    fun register(activity: Activity, containerView: BannerContainer)

    fun unregister()

    suspend fun load(request: BannerRequest, placement: AdPlacement): BannerMediatorResult
}

/** One banner request and the tracker of its load. */
class BannerRequest(val loadTracker: AdLoadTracker) {
    /** What a paid event of the loaded banner is told with. */
    val revenueData = Bundle()
}

typealias BannerMediatorResult = LoadResult<MaxBannerAd>
