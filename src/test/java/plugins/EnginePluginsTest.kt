package plugins

import ads.closeShownAd
import com.lorrafen.ads.unity.AdsPlugin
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
}
