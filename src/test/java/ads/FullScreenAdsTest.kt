/*
 * Drives the interstitial and rewarded managers built by the application's start. Static fields
 * control the MAX and BidMachine classes: noFill makes MAX loads fail, revenue sets the MAX ad's
 * earnings and bidPrice sets BidMachine's bid. Each show opens a fullscreen activity that
 * closeShownAd builds and closes. The tests wait with awaitTrue for the manager state, the loaded
 * ad or the analytics strings collected in sent. The static fields outlive a test, so they are
 * reset after each one.
 */
package ads

import adevent.EventType
import android.os.Looper
import com.applovin.mediation.ads.MaxFullscreenAd
import com.lorrafen.backgammon.board.games.GameApplication
import com.unity3d.player.UnityPlayerActivity
import config.AdsConfig
import consent.awaitTrue
import interstitial.InterstitialManager
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import scopes.AdsScopes

/** Interstitial and rewarded ads through the managers the app's start built, and the pre-bid auction. */
@RunWith(RobolectricTestRunner::class)
class FullScreenAdsTest {
    private val app = RuntimeEnvironment.getApplication() as GameApplication
    /**
     * Registered once for each test instance. Every event sent lands here as its string form.
     */
    private val sent = CopyOnWriteArrayList<String>().also { list -> app.analytics.addTracker { list += it.toString() } }

    /**
     * These fields are static, and without this reset they would carry into the next test's loads.
     */
    @After
    fun resetStandIns() {
        MaxFullscreenAd.noFill = false
        MaxFullscreenAd.revenue = 0.0
        io.bidmachine.rewarded.RewardedAd.bidPrice = null
    }

    @Test
    fun interstitialAndRewardedLoadShowAndCloseTheRewardIsGrantedAndAShowWithNothingLoadedFails() {
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
        val interstitial = app.ads.interstitialManager
        awaitTrue { interstitial.state == 2 }
        interstitial.show("level_end")
        closeShownAd(game)
        assertTrue(sent.toString(), sent.any { it.startsWith("ad_close") && it.contains("placement=level_end") })
        // With no fill, the reload after the close fails and the manager reaches state 6. There a
        // show fails and sends ad_fail.
        MaxFullscreenAd.noFill = true
        awaitTrue { interstitial.state == 6 }
        interstitial.show("level_end")
        awaitTrue { sent.any { it.startsWith("ad_fail") && it.contains("ad_type=interstitial") } }

        MaxFullscreenAd.noFill = false
        val rewarded = app.ads.rewardedManager
        val events = CopyOnWriteArrayList<EventType>()
        AdsScopes.adsScope.launch { rewarded.events.collect { events += it } }
        // The rewarded ad loaded before noFill is set, so this show succeeds. Only the reload
        // after it fails, which leaves nothing for the second show.
        awaitTrue { rewarded.ad != null }
        MaxFullscreenAd.noFill = true
        assertTrue(rewarded.show("bonus"))
        closeShownAd(game)
        awaitTrue { events.contains(EventType.CLOSED) }
        // Events come in shown, rewarded, closed order. The test waits for CLOSED first because it
        // is the last.
        assertEquals(listOf(EventType.SHOWN, EventType.REWARDED, EventType.CLOSED), events)
        assertFalse(rewarded.show("bonus"))
        assertTrue(sent.toString(), sent.any { it.startsWith("ad_fail") && it.contains("ad_type=rewarded") })
    }

    @Test
    fun thePreBidWinsOnlyWithTheHigherPriceTiesGoToTheMediatorAndItIsTheFallbackWithoutAMediatorAd() {
        val auction = AdsConfig.BidConfig(true, listOf("BidMachine"), 1_000L)
        // The rewarded part uses this pre-bid, and BidMachine is enabled with "key". Every other
        // part is the default.
        val config = AdsConfig().run {
            AdsConfig(mediatorNetwork(), levelPlayConfig(), mediatorConfig(), mediatorExtraConfig(), bannerConfig(),
                interstitialConfig(), AdsConfig.RewardedConfig(true, AdsConfig.UnitConfig(true), auction, AdsConfig.BidConfig.NONE, listOf()),
                registryConfig(), analyticsConfig(), extraNetworkConfig(), biddingNetworkConfig(), AdsConfig.NetworkConfig(true, "key"),
                inneractiveConfig(), ironSourceConfig(), inMobiConfig(), pubNativeConfig(), googleAdManagerConfig(), oguryConfig(), tikTokConfig())
        }
        // MAX's ad earns 0.002 an impression: a 2.0 eCPM.
        MaxFullscreenAd.revenue = 0.002
        io.bidmachine.rewarded.RewardedAd.bidPrice = 2.5
        // Each startAds builds a fresh stack with this config, so every case loads its own
        // rewarded ad under the bid set just before it.
        val higher = app.startAds(config).rewardedManager
        awaitTrue { higher.ad != null }
        assertEquals("bidmachine", higher.ad!!.getAdInfo().network)

        // A bid equal to MAX's 2.0 eCPM is a tie, and the mediator's ad is kept.
        io.bidmachine.rewarded.RewardedAd.bidPrice = 2.0
        val tie = app.startAds(config).rewardedManager
        awaitTrue { tie.ad != null }
        assertEquals("max", tie.ad!!.getAdInfo().network)

        // With no mediator ad, a lower bid is the fallback.
        MaxFullscreenAd.noFill = true
        // 0.5 is below 2.0, yet with MAX failing to fill, BidMachine's ad is still the one loaded.
        io.bidmachine.rewarded.RewardedAd.bidPrice = 0.5
        val fallback = app.startAds(config).rewardedManager
        awaitTrue { fallback.ad != null }
        assertEquals("bidmachine", fallback.ad!!.getAdInfo().network)
    }

    @Test
    fun aFailedLoadIsRetriedOnTheManagersRetryTimerOnceFillReturns() {
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
        val interstitial = app.ads.interstitialManager
        val rewarded = app.ads.rewardedManager
        awaitTrue { interstitial.state == 2 && rewarded.ad != null }
        // From here every reload fails: the show of each ad already loaded works, and the reload
        // after its close does not.
        MaxFullscreenAd.noFill = true
        interstitial.show("level_end")
        closeShownAd(game)
        assertTrue(rewarded.show("bonus"))
        closeShownAd(game)
        // Running the main looper's due tasks lets both failed reloads settle before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(6, interstitial.state)
        assertNull(rewarded.ad)

        MaxFullscreenAd.noFill = false
        // The default configs' first retry delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Nothing else asks for a load after fill returns, so only the retry timer can bring both
        // ads back.
        awaitTrue { interstitial.state == 2 && rewarded.ad != null }
    }

    @Test
    fun aDeliveredConfigReachesThePreBidAndIsTheConfigOfTheNextStart() {
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
        val rewarded = app.ads.rewardedManager
        awaitTrue { rewarded.ad != null }
        val auction = AdsConfig.BidConfig(true, listOf("BidMachine"), 1_000L)
        // The default config with BidMachine enabled and a rewarded part that runs the pre-bid
        // auction.
        val updated = adsConfig(
            rewarded = AdsConfig.RewardedConfig(true, AdsConfig.UnitConfig(true), auction, AdsConfig.BidConfig.NONE, listOf(5_000L)),
            bidMachine = AdsConfig.NetworkConfig(true, "key"),
        )
        app.adsConfigManager.update(updated)
        // The rewarded ad already loaded stays in place. Only the load after the next show runs
        // under the new config.
        awaitTrue { app.ads.configStore.currentConfig == updated && rewarded.config == updated.rewardedConfig() }
        // The reload after the show runs the pre-bid auction, where BidMachine's 2.5 beats MAX's 2.0 eCPM.
        MaxFullscreenAd.revenue = 0.002
        io.bidmachine.rewarded.RewardedAd.bidPrice = 2.5
        assertTrue(rewarded.show("bonus"))
        closeShownAd(game)
        awaitTrue { rewarded.ad != null }
        assertEquals("bidmachine", rewarded.ad!!.getAdInfo().network)

        // startAds with no config argument must come up with the delivered config, so the update
        // survives into the next stack.
        assertEquals(updated, app.startAds().configStore.currentConfig)
    }

    @Test
    fun theConfigsDelayBetweenShowsAndSessionLimitApplyWhenTheGameAsksAndANewSessionResetsTheLimit() {
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup()
        // Builds a fresh stack whose interstitial config varies only the delay between shows and
        // the per-session limit. The other fields stay fixed.
        fun limited(delay: Long, sessionLimit: Int) = app.startAds(adsConfig(interstitial = AdsConfig.InterstitialConfig(
            true, 0L, 0, listOf(), 0, AdsConfig.UnitConfig(true), false, delay, sessionLimit, listOf(5_000L)))).interstitialManager
        fun showAndClose(interstitial: InterstitialManager) {
            // Waits for state 2 before the show and again after the close, so the next show starts
            // from a loaded ad.
            awaitTrue { interstitial.state == 2 }
            interstitial.show("level_end")
            closeShownAd(game.get())
            awaitTrue { interstitial.state == 2 }
        }
        // A minute between shows: the one asked for at once fails.
        val spaced = limited(60_000L, 0)
        showAndClose(spaced)
        // Asked for straight after a show, inside the 60 000 ms delay, the show is refused and the
        // state becomes 6.
        spaced.show("level_end")
        assertEquals(6, spaced.state)

        // One a session: the second fails until a new session resets the count.
        val once = limited(0L, 1)
        showAndClose(once)
        once.show("level_end")
        assertEquals(6, once.state)
        // Backgrounding for 31 minutes starts a new session, which zeroes the interstitial count
        // and lets the next show through.
        game.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31))
        game.start().resume()
        awaitTrue { app.ads.configStore.counters.interstitialCount == 0 }
        // This show must now go through. Closing it also ends its fullscreen screen.
        once.show("level_end")
        closeShownAd(game.get())
    }
}
