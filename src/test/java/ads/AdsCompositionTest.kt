/*
 * Checks how the application's start assembles the ads stack and how the stack reacts to later
 * input. The first test ties the banner, interstitial and rewarded managers to the app's ad
 * controllers and counts SDK initialisations across repeated startAds calls. The second pushes
 * configs through adsConfigManager and watches what reaches the config store, the managers and the
 * banner's config event flow. The third and fourth move activities across a 31-minute clock jump
 * to check the per-session counters and the session id. The last shows an interstitial and waits
 * for the stored show time and the ad_metric event. Work done off the test thread is waited for
 * with awaitTrue.
 */
package ads

import android.app.Activity
import android.os.Looper
import com.applovin.sdk.AppLovinSdk
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality
import com.lorrafen.ads.AdControllerType
import com.lorrafen.backgammon.board.games.GameApplication
import com.unity3d.player.UnityPlayerActivity
import com.applovin.adview.AppLovinFullscreenActivity
import config.AdsConfig
import core.UserProfile
import configevents.ConfigEvent
import consent.awaitTrue
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import scopes.AdsScopes

/** The ads stack as the app's start builds it. */
@RunWith(RobolectricTestRunner::class)
class AdsCompositionTest {
    /**
     * The application Robolectric created for this test, holding the stack its start built.
     */
    private val app = RuntimeEnvironment.getApplication() as GameApplication

    @Test
    fun theStartBuildsTheManagersInitialisesMediationOnceAndAdQualityOnlyWhenTheConfigAllows() {
        val ads = app.ads
        // Each controller's provider must be the same instance as the stack's manager, checked by
        // identity.
        assertSame(ads.bannerManager, app.adControllers[AdControllerType.BANNER]!!.provider)
        assertSame(ads.interstitialManager, app.adControllers[AdControllerType.INTERSTITIAL]!!.provider)
        assertSame(ads.rewardedManager, app.adControllers[AdControllerType.REWARDED]!!.provider)
        val max = AppLovinSdk.getInstance(app)
        assertTrue(max.isInitialized)
        // Baselines taken before the extra starts: how many times MAX was initialised and how many
        // keys Ad Quality already holds.
        val initializations = max.initializations
        val adQuality = IronSourceAdQuality.getInstance().initializedKeys
        val keys = adQuality.size
        // The default config does not allow Ad Quality, so this start must add no key.
        app.startAds(AdsConfig())
        assertEquals(keys, adQuality.size)

        // A copy of the default config in which only the LevelPlay part changes, to the one that
        // allows Ad Quality with "app-key". The positional constructor needs every other part
        // passed back unchanged.
        val allowed = AdsConfig().run {
            AdsConfig(mediatorNetwork(), AdsConfig.LevelPlayConfig(true, "app-key"), mediatorConfig(), mediatorExtraConfig(),
                bannerConfig(), interstitialConfig(), rewardedConfig(), registryConfig(), analyticsConfig(),
                extraNetworkConfig(), biddingNetworkConfig(), bidMachineConfig(), inneractiveConfig(), ironSourceConfig(),
                inMobiConfig(), pubNativeConfig(), googleAdManagerConfig(), oguryConfig(), tikTokConfig())
        }
        // Two starts with the same allowing config must add exactly one key between them, and
        // neither may initialise MAX again.
        app.startAds(allowed)
        app.startAds(allowed)
        assertEquals(listOf("app-key"), adQuality.drop(keys))
        assertEquals(initializations, max.initializations)
    }

    @Test
    fun aConfigUpdateReachesTheManagersAndIsStoredAnUnchangedOrOtherMediationsOneChangesNothing() {
        val ads = app.ads
        val bannerEvents = CopyOnWriteArrayList<ConfigEvent>()
        // Collected on the ads scope so the flow keeps emitting while the test waits. The list is
        // a CopyOnWriteArrayList so the test can read it while the collector adds.
        AdsScopes.adsScope.launch { ads.bannerManager.configEvents.flow.collect { bannerEvents += it } }
        val initial = AdsConfig()
        // Changes the banner, interstitial and rewarded parts and keeps every other part of the
        // default config.
        val updated = initial.run {
            AdsConfig(mediatorNetwork(), levelPlayConfig(), mediatorConfig(), mediatorExtraConfig(),
                AdsConfig.BannerConfig(false, 60_000L, listOf("menu"), AdsConfig.UnitConfig(true), listOf(1_000L),
                    AdsConfig.BidConfig.NONE, 5_000L, AdsConfig.BidConfig.NONE, AdsConfig.TrackingConfig(listOf("click")), 1, 2),
                AdsConfig.InterstitialConfig(true, 30_000L, 3, listOf("show"), 0, AdsConfig.UnitConfig(true), false, 0L, 5, listOf(1_000L)),
                AdsConfig.RewardedConfig(false, AdsConfig.UnitConfig(true), AdsConfig.BidConfig.NONE, AdsConfig.BidConfig.NONE, listOf()),
                registryConfig(), analyticsConfig(), extraNetworkConfig(), biddingNetworkConfig(), bidMachineConfig(),
                inneractiveConfig(), ironSourceConfig(), inMobiConfig(), pubNativeConfig(), googleAdManagerConfig(),
                oguryConfig(), tikTokConfig())
        }
        app.adsConfigManager.update(updated)
        // The update is applied asynchronously, so the test waits until the store and each manager
        // hold the new parts before checking the banner.
        awaitTrue { ads.configStore.currentConfig == updated && ads.rewardedManager.config == updated.rewardedConfig() }
        awaitTrue { ads.interstitialManager.config == updated.interstitialConfig() && bannerEvents.isNotEmpty() }
        val banner = ads.bannerManager
        assertFalse(banner.enableSwitch.isEnabled)
        assertEquals(listOf("menu"), banner.placementList.placements)
        assertEquals(5_000L, banner.loader.loadTimeout)
        assertEquals(listOf("click"), banner.analytics.eventsConfig)
        assertEquals(60_000L, banner.config.refreshInterval())
        // Exactly one Updated event, carrying bannerState 2, which is the updated banner config's
        // last argument.
        assertEquals(listOf(ConfigEvent.Updated(bannerState = 2)), bannerEvents)
        assertEquals(listOf("show"), ads.analyticsStore.eventConfig)

        // Changes the placement list locally. Sending an equal config again must leave this change
        // in place, which shows that an unchanged config is not applied again.
        banner.placementList.placements = listOf("changed elsewhere")
        app.adsConfigManager.update(updated)
        // There is no change to await here, so a fixed half-second wait and a main-looper idle
        // give any update work time to show before the test checks that none happened.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("changed elsewhere"), banner.placementList.placements)
        // Still one event: the repeated config emitted nothing.
        assertEquals(1, bannerEvents.size)

        // A config of another mediation passes by.
        val levelPlay = updated.run {
            // A LEVEL_PLAY mediator config with a default banner. The store must keep updated, and
            // the banner must stay disabled.
            AdsConfig(AdsConfig.MediatorNetwork(AdsConfig.Mediator.LEVEL_PLAY), levelPlayConfig(), mediatorConfig(),
                mediatorExtraConfig(), AdsConfig.BannerConfig(), interstitialConfig(), rewardedConfig(), registryConfig(),
                analyticsConfig(), extraNetworkConfig(), biddingNetworkConfig(), bidMachineConfig(), inneractiveConfig(),
                ironSourceConfig(), inMobiConfig(), pubNativeConfig(), googleAdManagerConfig(), oguryConfig(), tikTokConfig())
        }
        app.adsConfigManager.update(levelPlay)
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(updated, ads.configStore.currentConfig)
        assertFalse(banner.enableSwitch.isEnabled)
    }

    @Test
    fun aNewSessionResetsThePerSessionAdCounters() {
        // The counters live in the config store, so the test sets them directly to stand for shows
        // made during the session.
        val counters = app.ads.configStore.counters
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup()
        counters.sessionCount = 3
        counters.interstitialCount = 2
        counters.rewardedCount = 1
        // Pause and stop put the app in the background. The idle runs the posted lifecycle work
        // before the clock jumps, so the jump is measured from the stop.
        game.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        // After 31 minutes in the background, the return must count as a new session and zero all
        // three counters.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31))
        game.start().resume()
        awaitTrue { counters.sessionCount == 0 && counters.interstitialCount == 0 && counters.rewardedCount == 0 }
    }

    @Test
    fun theGameStartedBeforeTheSessionCounterBeganStaysInTheSessionWhenAnotherScreenCloses() {
        // The session id before any activity of this test opened.
        val session = app.sessionTracker.session.id
        Robolectric.buildActivity(UnityPlayerActivity::class.java).setup()
        // A plain Activity opens and closes while the game activity stays started, and then the
        // clock jumps. The game was never stopped, so the id must not change when another screen
        // opens.
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31))
        Robolectric.buildActivity(Activity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(session, app.sessionTracker.session.id)
    }

    @Test
    fun showingAnInterstitialRecordsTheShowTimeAndReportsItsMetric() {
        val sent = CopyOnWriteArrayList<String>()
        // Every sent event is stored as its string form, which the asserts search by name prefix
        // and key=value parts.
        app.analytics.addTracker { sent += it.toString() }
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup()
        val interstitial = app.ads.interstitialManager
        awaitTrue { interstitial.state == 2 }
        val before = System.currentTimeMillis()
        interstitial.show("level_end")
        // Showing starts AppLovinFullscreenActivity from the game. Robolectric only records that
        // intent, so the test builds that activity itself to let the show go on.
        val shown = shadowOf(game.get()).nextStartedActivity
        assertEquals(AppLovinFullscreenActivity::class.java.name, shown.component!!.className)
        Robolectric.buildActivity(AppLovinFullscreenActivity::class.java, shown).setup()
        // Waits until the user profile's last interstitial show time is at or after the moment
        // taken before show, and until an ad_metric event has been sent.
        awaitTrue { UserProfile(app).lastInterstitialShow >= before && sent.any { it.startsWith("ad_metric") } }
        assertTrue(sent.toString(), sent.any { it.startsWith("ad_metric") && it.contains("ad_type=interstitial") && it.contains("metric=show") })
    }
}
