package app.banner

import adunit.AdUnit
import bannerevents.BannerEventLogger
import bannersize.BannerSizeProvider
import bannerview.BannerContainer
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import maxparams.BannerParams

/**
 * Pool of MAX banner views. A free [MaxBannerView] is reused while its adUnit stays the same,
 * otherwise it is replaced by a newly created one.
 */
internal class MaxBannerViewPool(
    internal val logTag: String,
    internal val eventTracker: BannerEventLogger,
    internal val bannerSizeController: BannerSizeProvider
) {

    /**
     * The container the pooled views attach to. Preparing returns null while it is unset.
     */
    var currentView: BannerContainer? = null
    /**
     * Changed from main-thread coroutines in the prepare and fill paths.
     */
    val viewPool: ArrayList<MaxBannerView> = arrayListOf()

    /**
     * Returns a free banner view for [adUnit], filling the pool first when it is empty.
     */
    suspend fun prepareBannerView(
        params: BannerParams,
        adUnit: AdUnit?
    ): MaxBannerView? {
        // Runs on the main thread, where pool views are created and attached.
        return withContext(Dispatchers.Main) {
            PrepareBannerViewCoroutine(
                adUnit,
                this@MaxBannerViewPool,
                params
            ).run()
        }
    }
}
