/*
 * Hands out one free banner view for an ad unit. It creates views when the pool is empty and
 * replaces a free view that was built for a different ad unit. A view is claimed by atomically
 * flipping its inUse flag. A replaced view is removed from both the pool list and the container
 * and destroyed before its successor is created, added and marked in use.
 */
package app.banner

import adunit.AdUnit
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import maxlog.MaxLog
import maxparams.BannerParams
import utils.ContextUtils

internal class PrepareBannerViewCoroutine(
    private val adUnit: AdUnit?,
    private val pool: MaxBannerViewPool,
    private val params: BannerParams,
) {

    suspend fun run(): MaxBannerView? {
        val logTag = pool.logTag
        val viewPool = pool.viewPool

        // Returns null, and creates nothing, when there is no ad unit, no current container, or no
        // activity can be found from the container's context.
        val adUnit = adUnit ?: return null
        val container = pool.currentView ?: return null
        val activity = ContextUtils.findActivity(container.context) ?: return null

        /**
         * Check if there is at least 1 view in the pool.
         */
        if (viewPool.isEmpty()) {
            withContext(Dispatchers.Main) {
                FillViewPoolCoroutine(
                    pool,
                    params,
                    activity,
                    adUnit,
                    container
                ).run()
            }
        }

        // Return first available instance.
        val item = viewPool.find { !it.inUse.getAndSet(true) } ?: return null

        // Check if we need to remove outdated view from the pool and recreate it.
        return if (item.adUnit == adUnit) {
            if (MaxLog.enabled) {
                MaxLog.logger.log(Level.FINE, "$logTag adUnit wasn't changed: using banner view from pool")
            }

            item
        } else {
            viewPool.remove(item)
            container.removeBannerView(item)
            with(item) {
                setRequestListener(null)
                destroy()
            }

            val recreated = withContext(Dispatchers.Main) {
                CreateBannerViewCoroutine(
                    activity,
                    pool,
                    adUnit,
                    params
                ).run()
            }
            viewPool.add(recreated)
            container.addBannerView(recreated)

            // The recreated view is marked in use here because it never passed through the
            // getAndSet search. It sits at the end of the list.
            recreated.apply { inUse.set(true) }

            if (MaxLog.enabled) {
                MaxLog.logger.log(Level.CONFIG, "$logTag adUnits are not equal: new view created for $adUnit")
            }

            recreated
        }
    }
}
