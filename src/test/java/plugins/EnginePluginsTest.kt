package plugins

import ads.closeShownAd
import ads.adsConfig
import analytics.AdLoadTracker
import bannerview.BannerContainer
import com.applovin.mediation.ads.MaxFullscreenAd
import com.lorrafen.ads.unity.AdsPlugin
import config.AdsConfig
import impression.AdPlacement
import kotlinx.coroutines.async
import mediator.BannerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import result.LoadResult
import scopes.AdsScopes
import com.lorrafen.backgammon.board.games.GameApplication
import com.lorrafen.consent2.unity.ConsentPlugin
import com.unity3d.player.UnityPlayerActivity
import consent.awaitTrue
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import consentlog.ConsentLog
import java.util.logging.Handler
import java.util.logging.LogRecord
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The game's plug-in entry points, called as the engine would, and what the game receives. */
@RunWith(RobolectricTestRunner::class)
class EnginePluginsTest {
    private val app = RuntimeEnvironment.getApplication() as GameApplication
    private val received = ByteArrayOutputStream()
    private val out = System.out

    @Before
    fun captureWhatTheGameReceives() = System.setOut(PrintStream(received, true))

    @After
    fun restore() = System.setOut(out)

    private fun gameReceived(message: String) = received.toString().contains("game receives: $message")

    private fun event(type: String, name: String, placement: String) =
        "AdsPlugin.OnAdEvent(\"{\"type\":\"$type\",\"event\":\"$name\",\"placement\":\"$placement\"}\")"

    @Test
    fun aSupportRequestTellsTheGame() {
        ConsentPlugin.contactSupport()
        assertTrue(received.toString(), gameReceived("ConsentPlugin.EContactSupport(\"{}\")"))
    }

    @Test
    fun aFailedSupportRequestIsLoggedAndLaterOnesStillReachTheGame() {
        val logged = mutableListOf<String>()
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        ConsentLog.log.isEnabled = true
        ConsentLog.log.logger.addHandler(handler)
        // The first message to the game fails.
        var fail = true
        System.setOut(object : PrintStream(received, true) {
            override fun println(x: String?) = if (fail) { fail = false; throw IllegalStateException("game unreachable") } else super.println(x)
        })
        try {
            ConsentPlugin.contactSupport()
            ConsentPlugin.contactSupport()
        } finally {
            ConsentLog.log.logger.removeHandler(handler)
            ConsentLog.log.isEnabled = false
        }
        assertEquals(listOf("Error received in stream EContactSupport"), logged)
        assertTrue(received.toString(), gameReceived("ConsentPlugin.EContactSupport(\"{}\")"))
    }

    @Test
    fun theGameAsksForAdsAndReceivesTheirEvents() {
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
        awaitTrue { gameReceived(event("interstitial", "loaded", "")) && gameReceived(event("rewarded", "loaded", "")) }
        for ((type, placement) in listOf("interstitial" to "level_end", "rewarded" to "bonus")) {
            if (type == "interstitial") AdsPlugin.showInterstitial(placement) else AdsPlugin.showRewarded(placement)
            closeShownAd(game)
            awaitTrue { gameReceived(event(type, "closed", placement)) }
            assertTrue(received.toString(), gameReceived(event(type, "shown", placement)))
        }
        assertTrue(received.toString(), gameReceived(event("rewarded", "rewarded", "bonus")))
    }

    @Test
    fun aFormatTheConfigTurnsOffNeitherLoadsNorShowsAndTheGameIsToldItsShowFailed() {
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
        val ads = app.ads
        awaitTrue { ads.interstitialManager.state == 2 && ads.rewardedManager.ad != null }
        val off = adsConfig(
            AdsConfig.BannerConfig(false, 30_000L, listOf(), AdsConfig.UnitConfig(true), listOf(), AdsConfig.BidConfig.NONE, 0L,
                AdsConfig.BidConfig.NONE, AdsConfig.TrackingConfig(listOf()), 0, 0),
            AdsConfig.InterstitialConfig(false, 0L, 0, listOf(), 0, AdsConfig.UnitConfig(true), false, 0L, 0, listOf()),
            AdsConfig.RewardedConfig(false, AdsConfig.UnitConfig(true), AdsConfig.BidConfig.NONE, AdsConfig.BidConfig.NONE, listOf()),
        )
        app.adsConfigManager.update(off)
        awaitTrue { ads.configStore.currentConfig == off && ads.interstitialManager.config == off.interstitialConfig() && ads.rewardedManager.config == off.rewardedConfig() }
        AdsPlugin.showInterstitial("level_end")
        AdsPlugin.showRewarded("bonus")
        awaitTrue { gameReceived(event("interstitial", "failed", "level_end")) && gameReceived(event("rewarded", "failed", "bonus")) }
        assertNull(MaxFullscreenAd.showing)
        ads.interstitialManager.load()
        assertEquals(6, ads.interstitialManager.state)

        val mediator = ads.adManager.loader.mediator
        mediator.register(game, BannerContainer(game))
        val banner = AdsScopes.adsScope.async { mediator.load(BannerRequest(AdLoadTracker()), AdPlacement("main")) }
        awaitTrue { banner.isCompleted }
        assertEquals("Disabled.", (banner.getCompleted() as LoadResult.Fail).cause)
    }

    @Test
    fun eachInterstitialStateReachesTheGameWithThePlacementItBelongsTo() {
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
        val loads = { received.toString().lines().filter { it.contains("interstitial") && it.contains("loaded") } }
        awaitTrue { loads().size == 1 }
        AdsPlugin.showInterstitial("level_end")
        closeShownAd(game)
        awaitTrue { loads().size == 2 }
        assertTrue(received.toString(), gameReceived(event("interstitial", "closed", "level_end")))
        assertEquals(listOf(event("interstitial", "loaded", ""), event("interstitial", "loaded", "")), loads().map { it.substringAfter("game receives: ") })
    }
}
