/*
 * Checks that consent answers are synced to the server with the region set to us_ca. It covers a
 * single POST with its headers after the answer and a new session, the GPP section ids sent on the
 * next sync, a bad GPP string that is reported and not stored, and a failed sync sent again once
 * the network returns. Before each test the server's record is cleared, and both log channels are
 * enabled with a handler that keeps messages starting with [Sync]; after each test they are
 * disabled again. answerThenNewSession is the shared setup: it waits for the skipped sync, gives
 * the answer, then backgrounds the game for thirty-one minutes so the resume starts session 2.
 */
package consent

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.unity3d.player.UnityPlayerActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowSystemClock
import com.lorrafen.backgammon.board.games.GameApplication
import consentserver.ConsentServer
import consentlog.ConsentLog
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import log.SyncLog
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import privacy.PrivacyConsentState

/** The consent sync with the consent server (the stand-in answers us_ca). */
@RunWith(RobolectricTestRunner::class)
class ConsentSyncTest {
    private val app = RuntimeEnvironment.getApplication() as GameApplication
    private val manager get() = app.consent.manager
    /**
     * The IAB values are read from the app's default shared preferences file, whose name is the
     * package name followed by _preferences.
     */
    private val iab get() = app.getSharedPreferences(app.packageName + "_preferences", 0)
    /**
     * Holds the text of each analytics event, filled once answerThenNewSession adds its tracker.
     */
    private val sent = mutableListOf<String>()

    /** The sync's log: what set it off, and its skips while the consent is not complete. */
    private val syncLog = CopyOnWriteArrayList<String>()
    /**
     * Keeps only messages starting with [Sync]; the CopyOnWriteArrayList lets logging threads add
     * entries while the test reads them.
     */
    private val syncLogHandler = object : Handler() {
        override fun publish(record: LogRecord) { if (record.message.startsWith("[Sync]")) syncLog += record.message }
        override fun flush() {}
        override fun close() {}
    }

    @Before
    fun forgetEarlierRequests() {
        // received belongs to the whole class, so it is cleared before each test to count only
        // that test's requests.
        server.received.clear()
        for (channel in listOf(SyncLog.log, ConsentLog.log)) {
            channel.isEnabled = true
            channel.logger.level = Level.ALL
            // The same handler goes on both channels' loggers; stopSyncLog removes it so handlers
            // do not pile up across tests.
            channel.logger.addHandler(syncLogHandler)
        }
    }

    @After
    fun stopSyncLog() = listOf(SyncLog.log, ConsentLog.log).forEach { it.isEnabled = false; it.logger.removeHandler(syncLogHandler) }

    private fun posts() = server.received.filter { it.startsWith("POST") }

    /** The easy consent is given (the CCPA one is, in California), then a new session starts. */
    private fun answerThenNewSession() {
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup()
        // Waits for the CCPA acceptance that the California answer brings, before the tracker is
        // added.
        awaitTrue { manager.completionSignal.hasComplete() && manager.privacyConsent.state == PrivacyConsentState.ACCEPTED }
        app.analytics.addTracker { sent += it.toString() }
        // The sync has taken the start's changes, and skipped them, before the answer. (The log is
        // shared with the apps of earlier tests, whose syncs may log after it.)
        awaitTrue { "[Sync] initial check wasn't passed, skipped" in syncLog }
        // refresh completes the answer, and isConsentComplete must hold before the game goes to
        // the background.
        manager.refresh()
        awaitTrue { manager.isConsentComplete() }
        game.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        // Thirty-one minutes away makes the resume a new session, which the session header below
        // checks as 2.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31))
        game.start().resume()
    }

    @Test
    fun anAnswerIsSentOnceWithItsHeadersAndTheGppAnswerIsStored() {
        answerThenNewSession()
        awaitTrue { posts().isNotEmpty() && sent.any { it.startsWith("gdpr_consent_sent") } }
        // The pause gives a repeated POST time to arrive, so single below shows the answer was
        // sent only once.
        Thread.sleep(1_500)
        val post = posts().single()
        // The body is matched by JSON fragments: the usp state and the region us_ca.
        assertTrue(post, post.contains("\"usp\":{\"state\":\"1YNN\"") && post.contains("\"region\":\"us_ca\""))
        assertTrue(post, post.contains("\"at_consent\":{\"agree\":1"))
        // The installation id header must appear once and not be empty, and the session header
        // must read 2.
        assertTrue(server.syncHeaders["X-easy-installation-id"]!!.single().isNotEmpty())
        assertEquals(listOf("2"), server.syncHeaders["X-easy-session"])
        // The GPP answer from the reply is stored under the GPP string key, the US privacy key and
        // the section id key.
        assertEquals("1YNN", iab.getString("IABGPP_6_String", null))
        assertEquals("1YNN", iab.getString("IABUSPrivacy_String", null))
        assertEquals("6", iab.getString("IABGPP_GppSID", null))
        assertTrue(sent.toString(), sent.single { it.startsWith("gdpr_consent_sent") }.contains("consent_analytics_state=00"))
    }

    @Test
    fun theNextSyncSendsTheGppSectionIdsTheAnswerStored() {
        answerThenNewSession()
        awaitTrue { iab.getString("IABGPP_GppSID", null) == "6" }
        // Rejecting the privacy answer changes the consent, which leads to a second POST.
        manager.privacyConsent.updateState(PrivacyConsentState.REJECTED)
        awaitTrue { posts().size == 2 }
        // That second POST sends the section ids stored from the first reply as a header.
        assertEquals(listOf("6"), server.syncHeaders["X-easy-iabgpp-gppsid"])
    }

    @Test
    fun aBadGppAnswerIsReportedAndKeepsTheStoredOne() {
        // The server is told to reply with this GPP string, and finally clears it so other tests
        // get the default.
        server.gppString = "DBABTA~1YNN~1YYN"
        try {
            answerThenNewSession()
            awaitTrue { sent.any { it.startsWith("gdpr_gpp_error") } }
            assertTrue(sent.any { it.startsWith("gdpr_consent_sent") })
            // The consent event is still sent, but nothing is stored under the GPP key, which held
            // nothing before.
            assertEquals(null, iab.getString("IABGPP_6_String", null))
        } finally {
            server.gppString = null
        }
    }

    @Test
    fun aFailedSyncIsSentAgainWhenTheNetworkIsBack() {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        awaitTrue { manager.completionSignal.hasComplete() }
        connectivity.setActiveNetworkInfo(null)
        // The network is removed and every callback is told onLost before the answer, so the sync
        // that follows fails.
        connectivity.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        answerThenNewSession()
        // Waits for the passed check and session 2, the point at which a sync would be sent.
        awaitTrue { app.consent.manager.initialCheckStore.initialCheckPassed().get() && app.sessionTracker.session.id == 2 }
        // The sleep gives a sync that should not happen time to show up before posts is checked to
        // be empty.
        Thread.sleep(1_500)
        assertTrue(posts().isEmpty())

        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED),
        )
        // Bringing the network back and telling every callback starts the resend awaited below.
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        awaitTrue { posts().isNotEmpty() }
    }

    companion object {
        private lateinit var server: ConsentServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // All tests here run with the server answering us_ca.
            server = ConsentServer().apply { region = "us_ca" }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
