package ets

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

@RunWith(RobolectricTestRunner::class)
class InstantEtsTest {
    private val app = RuntimeEnvironment.getApplication() as GameApplication

    @Test
    fun anImmediateEventIsSentAtOnceAndItsResultLogged() {
        val logged = CopyOnWriteArrayList<String>()
        EtsLogs.isEnabled = true
        EtsLogs.logger.addHandler(object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        })
        app.analytics.send(AnalyticsEvent.Builder("tutorial_done", false, false).build())
        app.analytics.send(AnalyticsEvent.Builder("level_won", true, false).putInt(3, "level").build())
        awaitTrue { logged.isNotEmpty() }
        assertEquals(listOf("[InstantEtsTracker] Instant event sent successfully, name: level_won"), logged)
        val sent = server.received.single()
        assertTrue(sent, sent.contains("\"name\":\"level_won\"") && sent.contains("\"params\":\"{\\\"level\\\":3}\""))
    }

    companion object {
        private lateinit var server: EtsServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = EtsServer()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
