package bannersize

import android.content.Context
import android.content.res.Resources
import config.AdsConfig

/** The context the banner's size is worked out in. */
class ContextHolder {
    var context: Context? = null
}

/** The banner's size on this screen. */
class BannerSizeProvider(
    private val bannerConfig: AdsConfig.BannerConfig,
    private val resources: Resources,
    private val contextHolder: ContextHolder,
)
