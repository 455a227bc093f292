package app.mraid

import android.view.View
import android.view.ViewGroup
import com.applovin.adview.AppLovinFullscreenActivity
import com.lorrafen.backgammon.board.games.GameApplication
import com.unity3d.player.UnityPlayerActivity
import consent.awaitTrue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The MRAID creative of the full-screen ad the app shows: its sizes, its pause when hidden, its commands. */
@RunWith(RobolectricTestRunner::class)
class MraidCreativeTest {
    private val app = RuntimeEnvironment.getApplication() as GameApplication
    /**
     * Holds each logged message in arrival order; the list is cleared before the visibility step
     * so indexes 0 to 2 below count only messages from that point on.
     */
    private val logs = CopyOnWriteArrayList<String>()
    private val handler = object : Handler() {
        override fun publish(record: LogRecord) { logs += record.message }
        override fun flush() {}
        override fun close() {}
    }.also {
        // Runs as part of field initialisation, so logging is on before the test body, for each
        // test instance JUnit creates.
        MraidLogger.log.isEnabled = true
        MraidLogger.log.logger.level = Level.ALL
        MraidLogger.log.logger.addHandler(it)
    }

    @After
    fun stopLog() {
        MraidLogger.log.logger.removeHandler(handler)
        MraidLogger.log.isEnabled = false
        // A null level makes the logger inherit its parent's level again.
        MraidLogger.log.logger.level = null
    }

    @Test
    fun theCreativeGetsItsSizesIsPausedAndMutedWhenHiddenAndRunsOnlyTheCommandsItsScopeAllows() {
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
        val interstitial = app.ads.interstitialManager
        // show is only called once the manager's state reads 2.
        awaitTrue { interstitial.state == 2 }
        interstitial.show("level_end")
        // The ad activity is built from the exact intent the game started, so it gets whatever
        // show put into it.
        val shown = Robolectric.buildActivity(AppLovinFullscreenActivity::class.java, shadowOf(game).nextStartedActivity).setup()
        val root = shown.get().requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // single() fails when the content root holds no MraidWebView or more than one.
        val webView = (0 until root.childCount).map(root::getChildAt).filterIsInstance<MraidWebView>().single()

        val client = shadowOf(webView).webViewClient
        // The page has loaded: the web view tells its client.
        client.onPageFinished(webView, null)
        val metrics = app.resources.displayMetrics
        // Pixels are turned into dp and rounded; for example 1080 by 1920 px at density 2.625
        // gives 411.43 and 731.43, so "411,731".
        val size = "${Math.round(metrics.widthPixels / metrics.density)},${Math.round(metrics.heightPixels / metrics.density)}"
        // Only the prefix is checked because more script may follow in the same evaluation; on
        // failure the whole script is the message.
        assertTrue(shadowOf(webView).lastEvaluatedJavascript, shadowOf(webView).lastEvaluatedJavascript.startsWith("mraid.setScreenSize($size);"))

        logs.clear()
        // Dispatched on the root, the visibility change reaches the web view inside it.
        root.dispatchWindowVisibilityChanged(View.GONE)
        assertTrue(shadowOf(webView).wasOnPauseCalled())
        // Exactly two messages, in this order: the pause, then a mute attempt that reports it is
        // unsupported.
        assertEquals(listOf("[MraidWebView] onPause", "[MraidWebView] setAudioMuted: not supported"), logs)
        root.dispatchWindowVisibilityChanged(View.VISIBLE)
        // Index 2 because the list was not cleared again, so the two hiding messages still sit at
        // 0 and 1.
        assertEquals("[MraidWebView] onResume", logs[2])

        @Suppress("DEPRECATION")
        assertTrue(client.shouldOverrideUrlLoading(webView, "mraid://expand"))
        assertFalse(shown.get().isFinishing)
        // A refused expand leaves the ad open and only logs the refusal.
        assertTrue(logs.toString(), logs.last().startsWith("[MraidController] handleJsCommand - expand refused"))
        @Suppress("DEPRECATION")
        client.shouldOverrideUrlLoading(webView, "mraid://close")
        assertEquals("[MraidController] handleJsCommand - close", logs.last())
        // Close is the command that finishes the ad activity.
        assertTrue(shown.get().isFinishing)
    }
}
