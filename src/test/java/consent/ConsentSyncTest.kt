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
    private val iab get() = app.getSharedPreferences(app.packageName + "_preferences", 0)
    private val sent = mutableListOf<String>()

    @Before
    fun forgetEarlierRequests() = server.received.clear()

    private fun posts() = server.received.filter { it.startsWith("POST") }

    /** The easy consent is given (the CCPA one is, in California), then a new session starts. */
    private fun answerThenNewSession() {
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup()
        awaitTrue { manager.completionSignal.hasComplete() && manager.privacyConsent.state == PrivacyConsentState.ACCEPTED }
        app.analytics.addTracker { sent += it.toString() }
        // The start's changes are past the sync's debounce before the answer.
        Thread.sleep(1_500)
        manager.refresh()
        awaitTrue { manager.isConsentComplete() }
        game.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31))
        game.start().resume()
    }

    @Test
    fun anAnswerIsSentOnceWithItsHeadersAndTheGppAnswerIsStored() {
        answerThenNewSession()
        awaitTrue { posts().isNotEmpty() && sent.any { it.startsWith("gdpr_consent_sent") } }
        Thread.sleep(1_500)
        val post = posts().single()
        assertTrue(post, post.contains("\"usp\":{\"state\":\"1YNN\"") && post.contains("\"region\":\"us_ca\""))
        assertTrue(post, post.contains("\"at_consent\":{\"agree\":1"))
        assertTrue(server.syncHeaders["X-easy-installation-id"]!!.single().isNotEmpty())
        assertEquals(listOf("2"), server.syncHeaders["X-easy-session"])
        assertEquals("1YNN", iab.getString("IABGPP_6_String", null))
        assertEquals("1YNN", iab.getString("IABUSPrivacy_String", null))
        assertEquals("6", iab.getString("IABGPP_GppSID", null))
        assertTrue(sent.toString(), sent.single { it.startsWith("gdpr_consent_sent") }.contains("consent_analytics_state=00"))
    }

    @Test
    fun theNextSyncSendsTheGppSectionIdsTheAnswerStored() {
        answerThenNewSession()
        awaitTrue { iab.getString("IABGPP_GppSID", null) == "6" }
        manager.privacyConsent.updateState(PrivacyConsentState.REJECTED)
        awaitTrue { posts().size == 2 }
        assertEquals(listOf("6"), server.syncHeaders["X-easy-iabgpp-gppsid"])
    }

    @Test
    fun aBadGppAnswerIsReportedAndKeepsTheStoredOne() {
        server.gppString = "DBABTA~1YNN~1YYN"
        try {
            answerThenNewSession()
            awaitTrue { sent.any { it.startsWith("gdpr_gpp_error") } }
            assertTrue(sent.any { it.startsWith("gdpr_consent_sent") })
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
        connectivity.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        answerThenNewSession()
        awaitTrue { app.consent.manager.settingsStore.initialCheckPassed().get() && app.sessionTracker.session.id == 2 }
        Thread.sleep(1_500)
        assertTrue(posts().isEmpty())

        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED),
        )
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        awaitTrue { posts().isNotEmpty() }
    }

    companion object {
        private lateinit var server: ConsentServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ConsentServer().apply { region = "us_ca" }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
