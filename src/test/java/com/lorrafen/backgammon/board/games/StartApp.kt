package com.lorrafen.backgammon.board.games

import analytics.AdLoadTracker
import android.view.Gravity
import android.widget.FrameLayout
import bannerview.BannerContainer
import impression.AdPlacement
import kotlinx.coroutines.async
import mediator.BannerRequest
import result.LoadResult
import scopes.AdsScopes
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
import com.lorrafen.ads.unity.AdsPlugin
import com.lorrafen.consent2.unity.ConsentPlugin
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
        println("ad managers built: ${listOf(ads.adManager, ads.interstitialManager, ads.rewardedManager).map { it.javaClass.simpleName }}")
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

        // A banner in a strip at the foot of the game's screen, loaded and shown by the ads stack's
        // banner mediation (target/banner.png).
        val strip = BannerContainer(activity)
        activity.addContentView(strip, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 150, Gravity.BOTTOM))
        val bannerMediator = ads.adManager.loader.mediator
        bannerMediator.register(activity, strip)
        val banner = AdsScopes.adsScope.async { bannerMediator.load(BannerRequest(AdLoadTracker()), AdPlacement("main")) }
        awaitMain { banner.isCompleted }
        println("banner shown: ${(banner.getCompleted() as? LoadResult.Success)?.ad?.show()}")
        printViews(strip, "  ")
        shot(activity.window.decorView, File("target/banner.png"))

        // The game reports a rate opportunity through the plug-in entry point, as the engine would.
        AnalyticsLog.log.isEnabled = true
        (app as GameApplication).rateLauncher.onRateOpportunity(RateConfig(start = 1, interval = 3, maxViewCount = 3))
        Robolectric.buildActivity(RateActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        println("dialog:")
        printViews(dialog.window!!.decorView, "  ")
        shot(dialog.window!!.decorView, File("target/rate.png"))
        println("pressing \"${dialog.getButton(AlertDialog.BUTTON_POSITIVE).text}\"")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        println("opens: ${shadowOf(app).nextStartedActivity.dataString}")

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

        // The billing client connects on its first request; a refresh restores the store's purchases.
        val billing = app.billing
        println("billing client connected: ${kotlinx.coroutines.runBlocking { billing.clientProvider.getClient() }.isReady}")
        kotlinx.coroutines.runBlocking { billing.refreshPurchases().join() }
        println("restored purchases: ${billing.purchases}")

        // The game asks for an interstitial and a rewarded ad through the ads plug-in, as the
        // engine would; each shows over the game (target/interstitial.png) and is closed.
        for ((index, show) in listOf({ AdsPlugin.showInterstitial("level_end") }, { AdsPlugin.showRewarded("bonus") }).withIndex()) {
            awaitMain { app.ads.interstitialManager.state == 2 && app.ads.rewardedManager.ad != null }
            show()
            val ad = Robolectric.buildActivity(AppLovinFullscreenActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            println("ad screen:")
            printViews(ad.window.decorView, "  ")
            if (index == 0) shot(ad.window.decorView, File("target/interstitial.png"))
            println("pressing \"Close\"")
            ad.finish()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A support request, as the game or a consent page would make it.
        ConsentPlugin.contactSupport()
    }

    companion object {
        private lateinit var consentServer: ConsentServer

        /** The consent server stand-in answers the region of -Dconsent.region (other unless set). */
        @JvmStatic
        @BeforeClass
        fun startConsentServer() {
            consentServer = ConsentServer().apply { region = System.getProperty("consent.region", "other") }
        }

        @JvmStatic
        @AfterClass
        fun stopConsentServer() = consentServer.stop()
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
