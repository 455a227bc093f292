package bannersize

import android.content.Context
import android.content.res.Resources
import com.lorrafen.ads.AdProvider
import config.AdsConfig

/** The app's context, for the parts that work in it (the banner's size, cache files). */
class ContextHolder(var context: Context? = null)

/** The banner's size on this screen. */
class BannerSizeProvider(
    private val bannerConfig: AdsConfig.BannerConfig,
    private val resources: Resources,
    private val contextHolder: ContextHolder,
) {
    /** The config's view setting 1 asks for adaptive banners of the mediation. */
    fun isAdaptive(provider: AdProvider): Boolean = provider == AdProvider.MEDIATOR && bannerConfig.viewConfig() == 1
}
