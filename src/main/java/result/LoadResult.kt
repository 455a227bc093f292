package result

import network.NetworkConfig
import revenue.Ecpm

/** How a load ended: the ad with the waterfall it came from and its price, or why none came. */
sealed class LoadResult<out AdT> {
    class Success<out AdT>(val ad: AdT, val waterfall: NetworkConfig?, val ecpm: Ecpm) : LoadResult<AdT>()

    class Fail(val cause: String?, val waterfall: NetworkConfig? = null) : LoadResult<Nothing>()
}
