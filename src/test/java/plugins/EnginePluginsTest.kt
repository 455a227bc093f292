package plugins

import ads.closeShownAd
import com.lorrafen.ads.unity.AdsPlugin
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.lorrafen.backgammon.board.games.GameApplication
import com.lorrafen.billing.unity.BillingPlugin
import com.lorrafen.consent2.unity.ConsentPlugin
import com.unity3d.player.UnityPlayerActivity
import android.view.ViewGroup
import android.widget.TextView
import bannerview.BannerContainer
import com.applovin.mediation.ads.MaxAdView
import com.lorrafen.backgammon.board.games.R
import com.lorrafen.consent2.ui.consent.ConsentActivity
import consent.awaitTrue
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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

    @Test
    fun aSupportRequestTellsTheGame() {
        ConsentPlugin.contactSupport()
        assertTrue(received.toString(), gameReceived("ConsentPlugin.EContactSupport(\"{}\")"))
    }

    @Test
    fun theGameAsksForAdsAndReceivesTheirEvents() {
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
        val event = { type: String, name: String, placement: String ->
            "AdsPlugin.OnAdEvent(\"{\"type\":\"$type\",\"event\":\"$name\",\"placement\":\"$placement\"}\")"
        }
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
    fun theGameOpensTheConsentScreenInAModeItNamesAndBackClosesIt() {
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
        // What the app's start opened is set aside; a name that is no mode opens nothing.
        generateSequence { shadowOf(game).nextStartedActivity }.toList()
        ConsentPlugin.openConsent("Privacy")
        assertNull(shadowOf(game).nextStartedActivity)
        ConsentPlugin.openConsent("EasyConsentPrivacy")
        val screen = Robolectric.buildActivity(ConsentActivity::class.java, shadowOf(game).nextStartedActivity).setup().get()
        awaitTrue { screen.findViewById<TextView>(R.id.titleText)?.text?.toString() == "Privacy settings" }
        screen.onBackPressedDispatcher.onBackPressed()
        awaitTrue { screen.isFinishing }
    }

    @Test
    fun theGameAsksForProductDetailsAndRestoresItsPurchasesAndReceivesThemOrTheFailure() {
        BillingClient.setupResponseCode = BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
        BillingPlugin.queryProductDetails("no_ads")
        BillingPlugin.restorePurchases()
        val error = "Billing response code 3"
        awaitTrue { listOf("details", "restore").all { gameReceived("BillingPlugin.OnBillingFailed(\"{\"request\":\"$it\",\"error\":\"$error\"}\")") } }
        BillingClient.setupResponseCode = BillingClient.BillingResponseCode.OK

        BillingClient.prices["no_ads"] = "\$2.99"
        BillingPlugin.queryProductDetails("no_ads", "coins")
        val details = "[{\"id\":\"no_ads\",\"type\":\"inapp\",\"price\":\"\$2.99\"},{\"id\":\"coins\",\"type\":\"inapp\"}]"
        awaitTrue { gameReceived("BillingPlugin.OnProductDetails(\"$details\")") }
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
        awaitTrue { app.ads.adManager.loader.mediator.isReady }
        MaxAdView.noFill = true
        AdsPlugin.showBanner("main")
        awaitTrue { gameReceived(event("failed")) }
        MaxAdView.noFill = false
        AdsPlugin.showBanner("main")
        awaitTrue { gameReceived(event("shown")) }
        assertTrue(received.toString(), gameReceived(event("loaded")))

        val content = game.requireViewById<ViewGroup>(android.R.id.content)
        val strip = content.getChildAt(content.childCount - 1) as BannerContainer
        assertEquals(1, content.childCount - 1)
        val shown = (0 until strip.childCount).map { strip.getChildAt(it) as ViewGroup }.single { it.childCount > 0 }
        assertEquals(content.height, strip.bottom)
        assertEquals(strip.height, shown.height)
        shown.getChildAt(0).performClick()
        awaitTrue { gameReceived(event("clicked")) }

        AdsPlugin.hideBanner()
        awaitTrue { strip.parent == null && strip.childCount == 0 }
        assertEquals(0, shown.childCount)
    }
}
