/*
 * Seeds the pool with new banner views for one ad unit and attaches each view to the container.
 * Each view is built on the main dispatcher. It is then added to the pool list and afterwards to
 * the container, so the pool and the container hold the same views.
 */
package app.banner

import adunit.AdUnit
import android.app.Activity
import bannerview.BannerContainer
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import maxlog.MaxLog
import maxparams.BannerParams

/**
 * Fill view pool with 2 banner views.
 */
internal class FillViewPoolCoroutine(
    private val pool: MaxBannerViewPool,
    private val params: BannerParams,
    private val activity: Activity,
    private val adUnit: AdUnit,
    private val container: BannerContainer,
) {

    suspend fun run() {
        if (MaxLog.enabled) {
            MaxLog.logger.log(Level.CONFIG, "${pool.logTag} fill ViewPool for adUnit: $adUnit")
        }

        repeat(2) {
            val view = withCreate()
            pool.viewPool.add(view)
            container.addBannerView(view)
        }
    }

    private suspend fun withCreate(): MaxBannerView {
        return withContext(Dispatchers.Main) {
            CreateBannerViewCoroutine(
                activity,
                pool,
                adUnit,
                params
            ).run()
        }
    }
}
