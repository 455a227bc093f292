package ads

import android.app.Activity
import android.view.ViewGroup
import android.widget.Button
import com.applovin.adview.AppLovinFullscreenActivity
import config.AdsConfig
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shows the placeholder the last ad show over [game] opened, closes it with its button and ends its screen as a device would. */
fun closeShownAd(game: Activity) {
    val screen = Robolectric.buildActivity(AppLovinFullscreenActivity::class.java, shadowOf(game).nextStartedActivity).setup()
    val root = screen.get().requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
    (0 until root.childCount).map(root::getChildAt).filterIsInstance<Button>().single().performClick()
    screen.pause().stop().destroy()
}

/** The default config with the given ad types' and BidMachine's configs. */
fun adsConfig(
    banner: AdsConfig.BannerConfig = AdsConfig.BannerConfig(),
    interstitial: AdsConfig.InterstitialConfig = AdsConfig.InterstitialConfig(),
    rewarded: AdsConfig.RewardedConfig = AdsConfig.RewardedConfig(),
    bidMachine: AdsConfig.NetworkConfig = AdsConfig.NetworkConfig.OFF,
) = AdsConfig().run {
    AdsConfig(mediatorNetwork(), levelPlayConfig(), mediatorConfig(), mediatorExtraConfig(), banner, interstitial, rewarded,
        registryConfig(), analyticsConfig(), extraNetworkConfig(), biddingNetworkConfig(), bidMachine, inneractiveConfig(),
        ironSourceConfig(), inMobiConfig(), pubNativeConfig(), googleAdManagerConfig(), oguryConfig(), tikTokConfig())
}
