/*
 * Checks two sending paths of the application's analytics. The first test keeps the main thread,
 * which under Robolectric is the test's own thread, busy until the hang detector sends ad_anr. It
 * then checks that event's parameters, including a stack trace that shows the sleep causing the
 * hang. The second test attaches a handler to the ETS logger and sends two events, only one of
 * them immediate. Only that one must be logged and reach the local EtsServer, which is started
 * once for the class.
 */
package analytics

import com.lorrafen.analytics.event.AnalyticsEvent
import com.lorrafen.backgammon.board.games.GameApplication
import consent.awaitTrue
import etslog.EtsLogs
import etsserver.EtsServer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Handler
import java.util.logging.LogRecord
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Events the app sends: ad_anr from a hang of the main thread, and an immediate event through ETS. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventsTest {
    private val app = RuntimeEnvironment.getApplication() as GameApplication

    @Test
    fun aHangOfTheMainThreadIsSentAsAdAnrWithItsParameters() {
        val sent = CopyOnWriteArrayList<AnalyticsEvent>()
        app.analytics.addTracker { if (it.name == "ad_anr") sent += it }
        // The main thread (the test's) runs nothing the detector posts until the hang is sent.
        val end = System.currentTimeMillis() + 30_000
        // Polls in 50 ms sleeps for at most 30 seconds. The sleeping itself is the hang being
        // detected.
        while (sent.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(50)
        val params = sent.single().params
        assertEquals("no", params.getString("type"))
        assertEquals(1, params.getInt("session"))
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName, params.getString("version"))
        assertTrue(params.keySet().containsAll(listOf("connection", "screen_width", "thread_count", "visible")))
        // The stack trace is the main thread's at the time of detection, so it contains this
        // test's Thread.sleep.
        assertTrue(params.getString("stacktrace")!!.contains("java.lang.Thread.sleep"))
    }

    @Test
    fun anImmediateEventIsSentToEtsAtOnceAndItsResultLogged() {
        val logged = CopyOnWriteArrayList<String>()
        EtsLogs.isEnabled = true
        EtsLogs.logger.addHandler(object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        })
        // Built with false as its second argument, so it is not sent at once and adds no log line.
        app.analytics.send(AnalyticsEvent.Builder("tutorial_done", false, false).build())
        app.analytics.send(AnalyticsEvent.Builder("level_won", true, false).putInt(3, "level").build())
        awaitTrue { logged.isNotEmpty() }
        assertEquals(listOf("[InstantEtsTracker] Instant event sent successfully, name: level_won"), logged)
        val sent = etsServer.received.single()
        // The server got one request. Its params field holds the JSON object as an escaped string.
        assertTrue(sent, sent.contains("\"name\":\"level_won\"") && sent.contains("\"params\":\"{\\\"level\\\":3}\""))
    }

    companion object {
        /**
         * Shared by all tests in the class: started before the first and stopped after the last.
         */
        private lateinit var etsServer: EtsServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            etsServer = EtsServer()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = etsServer.stop()
    }
}
