package com.lorrafen.backgammon.board.games

import analytics.AnalyticsLog
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.rate.ui.RateActivity
import consent2.ConsentRequestState
import lifecycle.LifecycleLog
import lo.RateConfig
import consentserver.ConsentServer
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.BeforeClass
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.mediation.ads.MaxFullscreenAd
import com.lorrafen.ads.unity.AdsPlugin
import com.lorrafen.consent2.unity.ConsentPlugin
import com.android.billingclient.api.BillingClient
import com.lorrafen.billing.unity.BillingPlugin
import com.unity3d.player.UnityPlayer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.time.Duration
import org.robolectric.shadows.ShadowSystemClock

/**
 * The start command (see README): launches the manifest's launcher under the real Application,
 * as a device would, prints what the screen shows and saves target/start.png; then reports a rate
 * opportunity as the engine would, prints the rate dialog (target/rate.png), presses "Rate" and
 * prints what the game receives.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // The session the start opened, and each analytics event the app sends while it runs.
        val started = RuntimeEnvironment.getApplication() as GameApplication
        println("session started: ${started.sessionTracker.session.id}")
        started.analytics.addTracker { println("analytics event sent: $it") }
        // The ads stack the start built; the MAX stand-in printed mediation's initialisation.
        val ads = started.ads
        println("ad managers built: ${listOf(ads.bannerManager, ads.interstitialManager, ads.rewardedManager).map { it.javaClass.simpleName }}")
        println("mediation initialised: ${com.applovin.sdk.AppLovinSdk.getInstance(started).isInitialized}")

        // The consent flow's answer came from the stand-in server at the app's start.
        val manager = (RuntimeEnvironment.getApplication() as GameApplication).consent.manager
        val steps = manager.consentRequestState.test()
        manager.start().blockingAwait(10, TimeUnit.SECONDS)
        println("consent server received: ${consentServer.received}")
        println("consent region: ${manager.regionDetector.region} (${manager.regionDetector.detectionType})")
        println("consent step: ${steps.values().lastOrNull()}")

        // The tracker's own log prints each activity event.
        LifecycleLog.log.isEnabled = true
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val game = Robolectric.buildActivity(activityClass, launch).setup()
        val activity = game.get()
        println("screen: ${activity.javaClass.simpleName}")
        printViews(activity.window.decorView, "  ")
        shot(activity.window.decorView, File("target/start.png"))
        if (manager.isBlockedByAgate()) return printBlockScreen(activity)

        // In a GDPR region with no consent, the consent screen opens over the game: each page is
        // printed (the first one's screenshot is target/consent.png) and accepted.
        if (manager.resolveNextStep() != ConsentRequestState.FINISH) {
            awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
            val screen = Robolectric.buildActivity(ConsentActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
            val consent = screen.get()
            var shown: CharSequence? = null
            var pages = 0
            while (!consent.isFinishing) {
                val title = { consent.findViewById<TextView>(R.id.titleText)?.text }
                awaitMain { consent.isFinishing || !title().isNullOrEmpty() && title() != shown }
                if (consent.isFinishing) break
                shown = title()
                println("consent page:")
                printViews(consent.window.decorView, "  ")
                if (pages++ == 0) shot(consent.window.decorView, File("target/consent.png"))
                println("pressing \"Accept\"")
                consent.requireViewById<View>(R.id.primaryButton).performClick()
            }
            // Closed, the screen goes the way a device takes it.
            screen.pause().stop().destroy()
            println("consent screen closed")
        }
        printFairFaxConsent(started)

        // The game shows a banner through the ads plug-in: a strip at the foot of its screen gets a
        // banner from the ads stack's banner mediation (target/banner.png); hidden, the strip goes.
        AdsPlugin.showBanner("main")
        awaitMain { UnityPlayer.received.any { it.contains("\"type\":\"banner\",\"event\":\"shown\"") } }
        val content = activity.requireViewById<ViewGroup>(android.R.id.content)
        printViews(content, "  ")
        shot(activity.window.decorView, File("target/banner.png"))
        AdsPlugin.hideBanner()
        awaitMain { content.childCount == 1 }
        println("banner hidden: ${content.childCount == 1}")

        // The game reports a rate opportunity through the plug-in entry point, as the engine would.
        AnalyticsLog.log.isEnabled = true
        (app as GameApplication).rateLauncher.onRateOpportunity(RateConfig(start = 1, interval = 3, maxViewCount = 3))
        val rateScreen = Robolectric.buildActivity(RateActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        println("dialog:")
        printViews(dialog.window!!.decorView, "  ")
        shot(dialog.window!!.decorView, File("target/rate.png"))
        println("pressing \"${dialog.getButton(AlertDialog.BUTTON_POSITIVE).text}\"")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        println("opens: ${shadowOf(app).nextStartedActivity.dataString}")
        // Closed, the rate screen goes the way a device takes it.
        rateScreen.pause().stop().destroy()

        // The player accepts the easy consent, leaves the game for longer than a session and comes
        // back: the new session checks the consent again and sends it to the consent server.
        manager.refresh()
        println("consent step after the easy consent: ${steps.values().last()}")
        val requests = consentServer.received.size
        game.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31))
        game.start().resume()
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end && consentServer.received.drop(requests).none { it.startsWith("POST") }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        println("session: ${app.sessionTracker.session.id}")
        println("consent server received: ${consentServer.received.drop(requests)}")

        // The billing client connects on its first request. The game asks the billing plug-in for
        // the details of two products (the store lists a price for one) and restores its purchases.
        val billing = app.billing
        println("billing client connected: ${kotlinx.coroutines.runBlocking { billing.clientProvider.getClient() }.isReady}")
        BillingClient.prices["no_ads"] = "\$2.99"
        BillingPlugin.queryProductDetails("no_ads", "coins")
        BillingPlugin.restorePurchases()
        awaitMain { listOf("OnProductDetails", "OnPurchasesRestored").all { m -> UnityPlayer.received.any { it.startsWith("BillingPlugin.$m") } } }

        // The game asks for an interstitial and a rewarded ad through the ads plug-in, as the
        // engine would; each shows over the game (target/interstitial.png) and is closed. MAX answers
        // no fill from here, so their reloads fail.
        MaxFullscreenAd.noFill = true
        for ((index, show) in listOf({ AdsPlugin.showInterstitial("level_end") }, { AdsPlugin.showRewarded("bonus") }).withIndex()) {
            awaitMain { (index > 0 || app.ads.interstitialManager.state == 2) && app.ads.rewardedManager.ad != null }
            show()
            val ad = Robolectric.buildActivity(AppLovinFullscreenActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            println("ad screen:")
            printViews(ad.window.decorView, "  ")
            if (index == 0) shot(ad.window.decorView, File("target/interstitial.png"))
            println("pressing \"Close\"")
            ad.finish()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The game asks for a second interstitial while MAX answers no fill: it receives its failure.
        // Once fill returns, the retry timer reloads it after its first delay (5 s).
        println("asking for a second interstitial (MAX answers no fill)")
        AdsPlugin.showInterstitial("level_end")
        shadowOf(Looper.getMainLooper()).idle()
        MaxFullscreenAd.noFill = false
        println("fill returns; 5 s pass")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // A support request, as the game or a consent page would make it.
        ConsentPlugin.contactSupport()
        openPrivacySettings(activity)
    }

    /** The game opens the privacy settings through the consent plug-in; system back closes them. */
    private fun openPrivacySettings(game: Activity) {
        ConsentPlugin.openConsent("EasyConsentPrivacy")
        val screen = Robolectric.buildActivity(ConsentActivity::class.java, shadowOf(game).nextStartedActivity).setup()
        val settings = screen.get()
        awaitMain { !settings.findViewById<TextView>(R.id.titleText)?.text.isNullOrEmpty() }
        println("consent screen (mode EasyConsentPrivacy):")
        printViews(settings.window.decorView, "  ")
        println("pressing back")
        settings.onBackPressedDispatcher.onBackPressed()
        awaitMain { settings.isFinishing }
        screen.pause().stop().destroy()
        println("privacy settings closed: ${settings.isFinishing}")
    }

    companion object {
        private lateinit var consentServer: ConsentServer

        /** The consent server stand-in answers the region of -Dconsent.region (other unless set). */
        @JvmStatic
        @BeforeClass
        fun startConsentServer() {
            consentServer = ConsentServer().apply {
                region = System.getProperty("consent.region", "other")
                // -Dconsent.agate=blocked (or npa) turns the stand-in's app block on in that mode.
                System.getProperty("consent.agate")?.let { agateEnabled = true; agateMode = it }
            }
        }

        @JvmStatic
        @AfterClass
        fun stopConsentServer() = consentServer.stop()
    }

    /** The app is blocked: the consent screen over the game shows the "app blocked" page (target/blocked.png), and the game goes no further. */
    private fun printBlockScreen(game: Activity) {
        awaitMain { shadowOf(game).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(ConsentActivity::class.java, shadowOf(game).nextStartedActivity).setup().get()
        awaitMain { screen.findViewById<View>(R.id.closeButton)?.isLaidOut == true }
        println("app blocked screen:")
        printViews(screen.window.decorView, "  ")
        shot(screen.window.decorView, File("target/blocked.png"))
    }

    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end && !condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** FairFax's consent once the consent flow gave it one (it follows the e-privacy answer). */
    private fun printFairFaxConsent(app: GameApplication) {
        val sdk = fairfaxsdk.FairFaxSdk.made.last { it.context === app }
        awaitMain { sdk.consentStore.value.let { it != null && it != status.ConsentStatus.PENDING } }
        println("FairFax consent after the accept: ${sdk.consentStore.value}")
    }

    private fun printViews(view: View, indent: String) {
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        if (text.isNotEmpty()) println("$indent${view.javaClass.simpleName}$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i), indent)
    }

    private fun shot(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.path}")
    }
}
