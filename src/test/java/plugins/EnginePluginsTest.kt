/*
 * Calls AdsPlugin, ConsentPlugin and BillingPlugin as the engine would and reads back what the
 * game received. Messages to the game are expected on standard output as lines holding "game
 * receives: " and the message. Each test therefore swaps System.out for a PrintStream into a byte
 * buffer before it runs and restores it after, and gameReceived searches the whole buffer. Ad
 * tests build a UnityPlayerActivity and wait for loads before showing. The billing test sets
 * static BillingClient fields and resets them at its end.
 */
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
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.lorrafen.backgammon.board.games.GameApplication
import com.lorrafen.billing.unity.BillingPlugin
import com.lorrafen.consent2.unity.ConsentPlugin
import com.unity3d.player.UnityPlayerActivity
import android.view.ViewGroup
import android.widget.TextView
import com.applovin.mediation.ads.MaxAdView
import com.lorrafen.backgammon.board.games.R
import com.lorrafen.consent2.ui.consent.ConsentActivity
import consent.awaitTrue
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.After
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
    /**
     * Collects everything printed during one test; JUnit builds a new instance for each test
     * method, so buffers are not shared.
     */
    private val received = ByteArrayOutputStream()
    /**
     * Held so restore can put the original stream back after each test, including ones that swap
     * System.out themselves.
     */
    private val out = System.out

    @Before
    fun captureWhatTheGameReceives() = System.setOut(PrintStream(received, true))

    @After
    fun restore() = System.setOut(out)

    /**
     * A substring search over everything printed so far, so it also matches messages sent before
     * the call under test.
     */
    private fun gameReceived(message: String) = received.toString().contains("game receives: $message")

    /**
     * Builds the expected OnAdEvent message with a JSON body of type, event and placement. Load
     * events are matched with an empty placement.
     */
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
        // Logging is turned on and the handler attached only for this test; both are undone in
        // finally so later tests don't log through it.
        ConsentLog.log.isEnabled = true
        ConsentLog.log.logger.addHandler(handler)
        // The first message to the game fails (the app's start may print and log beside it).
        var fail = true
        // Replaces the stream set by captureWhatTheGameReceives but writes into the same buffer,
        // so gameReceived still sees the second message.
        System.setOut(object : PrintStream(received, true) {
            override fun println(x: String?) = if (fail && x?.startsWith("game receives") == true) { fail = false; throw IllegalStateException("game unreachable") } else super.println(x)
        })
        try {
            ConsentPlugin.contactSupport()
            ConsentPlugin.contactSupport()
        } finally {
            ConsentLog.log.logger.removeHandler(handler)
            ConsentLog.log.isEnabled = false
        }
        // Exactly one stream error is expected: the failed first send is logged once, and the
        // second call still reaches the game.
        assertEquals(listOf("Error received in stream EContactSupport"), logged.filter { "stream" in it })
        assertTrue(received.toString(), gameReceived("ConsentPlugin.EContactSupport(\"{}\")"))
    }

    @Test
    fun theGameAsksForAdsAndReceivesTheirEvents() {
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
        // Shows are attempted only after both formats report a load, and that load event carries
        // an empty placement.
        awaitTrue { gameReceived(event("interstitial", "loaded", "")) && gameReceived(event("rewarded", "loaded", "")) }
        for ((type, placement) in listOf("interstitial" to "level_end", "rewarded" to "bonus")) {
            if (type == "interstitial") AdsPlugin.showInterstitial(placement) else AdsPlugin.showRewarded(placement)
            // closeShownAd closes whichever ad is showing over game. The closed and shown events
            // must then carry the placement passed to the show call.
            closeShownAd(game)
            awaitTrue { gameReceived(event(type, "closed", placement)) }
            assertTrue(received.toString(), gameReceived(event(type, "shown", placement)))
        }
        // The rewarded show must also have reported a rewarded event under the bonus placement.
        assertTrue(received.toString(), gameReceived(event("rewarded", "rewarded", "bonus")))
    }

    @Test
    fun aFormatTheConfigTurnsOffNeitherLoadsNorShowsAndTheGameIsToldItsShowFailed() {
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
        val ads = app.ads
        // Waits for interstitialManager.state to be 2 and for a rewarded ad to exist before the
        // config is switched.
        awaitTrue { ads.interstitialManager.state == 2 && ads.rewardedManager.ad != null }
        // Each of the three format configs takes false as its first argument, and the rest of the
        // test treats all three formats as turned off.
        val off = adsConfig(
            AdsConfig.BannerConfig(false, 30_000L, listOf(), AdsConfig.UnitConfig(true), listOf(), AdsConfig.BidConfig.NONE, 0L,
                AdsConfig.BidConfig.NONE, AdsConfig.TrackingConfig(listOf()), 0, 0),
            AdsConfig.InterstitialConfig(false, 0L, 0, listOf(), 0, AdsConfig.UnitConfig(true), false, 0L, 0, listOf()),
            AdsConfig.RewardedConfig(false, AdsConfig.UnitConfig(true), AdsConfig.BidConfig.NONE, AdsConfig.BidConfig.NONE, listOf()),
        )
        app.adsConfigManager.update(off)
        // Polls until the new config has reached the store and both fullscreen managers before any
        // show call is made.
        awaitTrue { ads.configStore.currentConfig == off && ads.interstitialManager.config == off.interstitialConfig() && ads.rewardedManager.config == off.rewardedConfig() }
        AdsPlugin.showInterstitial("level_end")
        AdsPlugin.showRewarded("bonus")
        awaitTrue { gameReceived(event("interstitial", "failed", "level_end")) && gameReceived(event("rewarded", "failed", "bonus")) }
        // After both failed shows, no fullscreen ad may be showing.
        assertNull(MaxFullscreenAd.showing)
        // A load under the new config is expected to leave the manager in state 6.
        ads.interstitialManager.load()
        assertEquals(6, ads.interstitialManager.state)

        val mediator = ads.bannerManager.loader.mediator
        // The container is registered with the mediator before the load starts in adsScope; its
        // result is read only once the Deferred is completed.
        mediator.register(game, BannerContainer(game))
        val banner = AdsScopes.adsScope.async { mediator.load(BannerRequest(AdLoadTracker()), AdPlacement("main")) }
        awaitTrue { banner.isCompleted }
        // With banners off, the load must end as LoadResult.Fail whose cause is Disabled.
        assertEquals("Disabled.", (banner.getCompleted() as LoadResult.Fail).cause)
    }

    @Test
    fun eachInterstitialStateReachesTheGameWithThePlacementItBelongsTo() {
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
        // Re-reads the buffer on every call and keeps the lines that mention both interstitial and
        // loaded.
        val loads = { received.toString().lines().filter { it.contains("interstitial") && it.contains("loaded") } }
        awaitTrue { loads().size == 1 }
        AdsPlugin.showInterstitial("level_end")
        closeShownAd(game)
        // A second load line is expected after the shown interstitial is closed.
        awaitTrue { loads().size == 2 }
        assertTrue(received.toString(), gameReceived(event("interstitial", "closed", "level_end")))
        // Both load messages carry an empty placement, so level_end appears only on the
        // show-related events.
        assertEquals(listOf(event("interstitial", "loaded", ""), event("interstitial", "loaded", "")), loads().map { it.substringAfter("game receives: ") })
    }

    @Test
    fun theGameOpensTheConsentScreenInAModeItNamesAndBackClosesIt() {
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
        // What the app's start opened is set aside; a name that is no mode opens nothing.
        generateSequence { shadowOf(game).nextStartedActivity }.toList()
        ConsentPlugin.openConsent("Privacy")
        assertNull(shadowOf(game).nextStartedActivity)
        ConsentPlugin.openConsent("EasyConsentPrivacy")
        // The intent from openConsent is fed to a new ConsentActivity, whose title is expected to
        // be Privacy settings for this mode.
        val screen = Robolectric.buildActivity(ConsentActivity::class.java, shadowOf(game).nextStartedActivity).setup().get()
        awaitTrue { screen.findViewById<TextView>(R.id.titleText)?.text?.toString() == "Privacy settings" }
        screen.onBackPressedDispatcher.onBackPressed()
        awaitTrue { screen.isFinishing }
    }

    @Test
    fun theGameAsksForProductDetailsAndRestoresItsPurchasesAndReceivesThemOrTheFailure() {
        // Setup is made to fail first. Both requests must each be answered with OnBillingFailed
        // naming its request and the error text.
        BillingClient.setupResponseCode = BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
        BillingPlugin.queryProductDetails("no_ads")
        BillingPlugin.restorePurchases()
        val error = "Billing response code 3"
        awaitTrue { listOf("details", "restore").all { gameReceived("BillingPlugin.OnBillingFailed(\"{\"request\":\"$it\",\"error\":\"$error\"}\")") } }
        // These BillingClient fields are static, so they are reset here and cleared at the end for
        // later tests.
        BillingClient.setupResponseCode = BillingClient.BillingResponseCode.OK

        BillingClient.prices["no_ads"] = "\$2.99"
        // coins has no price set, so its entry is expected without a price field.
        BillingPlugin.queryProductDetails("no_ads", "coins")
        val details = "[{\"id\":\"no_ads\",\"type\":\"inapp\",\"price\":\"\$2.99\"},{\"id\":\"coins\",\"type\":\"inapp\"}]"
        awaitTrue { gameReceived("BillingPlugin.OnProductDetails(\"$details\")") }
        // A purchased no_ads under the in-app type must come back as a list holding only its
        // product id.
        BillingClient.purchases[BillingClient.SkuType.INAPP] = listOf(Purchase("no_ads", Purchase.PurchaseState.PURCHASED))
        BillingPlugin.restorePurchases()
        awaitTrue { gameReceived("BillingPlugin.OnPurchasesRestored(\"[\"no_ads\"]\")") }
        BillingClient.prices.clear()
        BillingClient.purchases.clear()
    }

    @Test
    fun theGameShowsABannerFlushWithTheFootOfItsScreenAndReceivesItsEventsAndHidesIt() {
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
        val event = { name: String -> "AdsPlugin.OnAdEvent(\"{\"type\":\"banner\",\"event\":\"$name\",\"placement\":\"main\"}\")" }
        awaitTrue { app.ads.bannerManager.loader.mediator.isReady }
        // With noFill set, the first show must report failed. The flag is cleared before the
        // second show, which must report both loaded and shown.
        MaxAdView.noFill = true
        AdsPlugin.showBanner("main")
        awaitTrue { gameReceived(event("failed")) }
        MaxAdView.noFill = false
        AdsPlugin.showBanner("main")
        awaitTrue { gameReceived(event("shown")) }
        assertTrue(received.toString(), gameReceived(event("loaded")))

        val content = game.requireViewById<ViewGroup>(android.R.id.content)
        // Takes the strip as the content view's last child; the next line expects exactly one
        // other child beside it.
        val strip = content.getChildAt(content.childCount - 1) as BannerContainer
        assertEquals(1, content.childCount - 1)
        // Of the strip's slots, exactly one holds a view after showing; single throws if none or
        // several do.
        val shown = (0 until strip.childCount).map { strip.getChildAt(it) as ViewGroup }.single { it.childCount > 0 }
        // Flush with the foot means the strip's bottom equals the content height, and the shown
        // slot fills the strip's height.
        assertEquals(content.height, strip.bottom)
        assertEquals(strip.height, shown.height)
        shown.getChildAt(0).performClick()
        awaitTrue { gameReceived(event("clicked")) }

        AdsPlugin.hideBanner()
        // Both conditions are polled together; after that, the slot that held the ad must also be
        // empty.
        awaitTrue { strip.parent == null && strip.childCount == 0 }
        assertEquals(0, shown.childCount)
    }
}
