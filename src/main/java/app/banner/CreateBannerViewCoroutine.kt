/*
 * Builds one MAX banner view sized for the device and set to load only on demand. Whether the
 * activity's device is a tablet picks the format and so the height; the width fills the parent.
 * The pool's size controller decides whether the view is anchored adaptive, which sets both the
 * configuration and the adaptive_banner parameter. The view gets a request listener tied to the
 * pool and has auto-refresh stopped before it is returned.
 */
package app.banner

import adunit.AdUnit
import android.app.Activity
import android.widget.FrameLayout
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewConfiguration
import com.applovin.sdk.AppLovinSdkUtils
import com.lorrafen.ads.AdProvider
import device.DeviceInfo
import maxparams.BannerParams

internal class CreateBannerViewCoroutine(
    private val activity: Activity,
    private val viewPool: MaxBannerViewPool,
    private val adUnit: AdUnit,
    private val params: BannerParams,
) {

    fun run(): MaxBannerView {
        val sizeController = viewPool.bannerSizeController
        val bannerFormat = if (DeviceInfo.isTablet(activity)) {
            MaxAdFormat.LEADER
        } else {
            MaxAdFormat.BANNER
        }
        // getAdaptiveSize gives a height in dp, which is converted to pixels for the layout
        // params.
        val bannerHeight = AppLovinSdkUtils.dpToPx(
            activity,
            bannerFormat.getAdaptiveSize(activity).height
        )

        val configuration = MaxAdViewConfiguration.builder()
            .also { builder ->
                if (sizeController.isAdaptive(AdProvider.MEDIATOR)) {
                    builder.setAdaptiveType(MaxAdViewConfiguration.AdaptiveType.ANCHORED)
                }
            }
            .build()

        return MaxBannerView(adUnit, configuration).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                bannerHeight
            )
            setExtraParameter("allow_pause_auto_refresh_immediately", "true")
            setExtraParameter("disable_auto_retries", "true")
            setExtraParameter("disable_precache", "true")
            if (!DeviceInfo.isTablet(activity)) {
                setExtraParameter("force_banner", "true")
            }
            // Caller-supplied extra parameters are set after the fixed ones.
            params.extraParameters.forEach { (key, value) -> setExtraParameter(key, value) }
            if (sizeController.isAdaptive(AdProvider.MEDIATOR)) {
                setExtraParameter("adaptive_banner", "true")
            }
            setRequestListener(BannerAdLoadListenerHolder(viewPool))

            stopAutoRefresh()
        }
    }
}
