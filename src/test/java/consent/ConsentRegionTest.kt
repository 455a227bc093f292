/*
 * Runs the consent manager with the server answering other. Between managers it changes the
 * server's answers to test region changes, the retry when the network returns, app blocks at start
 * and at a new session, and limit-ad-tracking events. Each change is made on the class-wide
 * server, and then a fresh manager is built with startConsent or a new session starts, so the new
 * answer is fetched. Analytics events are captured by adding a tracker that keeps each event's
 * text.
 */
package consent

import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.lorrafen.backgammon.board.games.GameApplication
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.unity3d.player.UnityPlayerActivity
import consent2.ConsentRequestState
import consentserver.ConsentServer
import geo.DetectionType
import geo.Region
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import privacy.PrivacyConsentState
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.runBlocking

/** The consent flow outside the consent regions (the stand-in server answers other), and its changes. */
@RunWith(RobolectricTestRunner::class)
class ConsentRegionTest {
    private val app = RuntimeEnvironment.getApplication() as GameApplication

    /**
     * Runs after every test, so one test's region or agate settings never reach the next; the
     * class-wide server would otherwise keep them.
     */
    @After
    fun resetServer() {
        server.region = "other"
        server.agateEnabled = false
        server.agateMode = "none"
    }

    @Test
    fun outsideConsentRegionsTheFlowFinishesAfterTheEasyConsent() {
        val manager = app.consent.manager
        awaitTrue { manager.completionSignal.hasComplete() }
        assertEquals(Region.OTHER, manager.regionDetector.region)
        val steps = manager.consentRequestState.test()
        manager.start().test().await()
        manager.refresh()
        // Outside consent regions, a single refresh takes the flow from the easy consent straight
        // to FINISH, with no ads step.
        steps.assertValues(ConsentRequestState.SHOW_EASY_CONSENT, ConsentRequestState.FINISH)
        // Where e-privacy does not apply, both identifiers are on once the check passed.
        awaitTrue { app.identification.adjustEnabled && app.identification.firebaseEnabled }
    }

    @Test
    fun regionChangeSetsTheRegionFlagsAndAcceptsCcpaInCalifornia() {
        awaitTrue { app.consent.manager.completionSignal.hasComplete() }
        // The region is changed first, then a new manager is started, so its region request gets
        // the new answer.
        server.region = "us_ca"
        val manager = app.startConsent().manager
        awaitTrue { manager.privacyConsent.state == PrivacyConsentState.ACCEPTED }
        assertTrue(manager.privacyConsent.settings.ccpaRegion().get())
        // For the California answer the GDPR region flag reads 0.
        awaitTrue { manager.gdprConsent.settings.euRegion().get() == 0 }

        server.region = "eu"
        val inEu = app.startConsent().manager
        // Moving to eu sets the GDPR flag to 1 and clears the CCPA flag.
        awaitTrue { inEu.gdprConsent.settings.euRegion().get() == 1 && !inEu.privacyConsent.settings.ccpaRegion().get() }
        // An answer given stays.
        assertEquals(PrivacyConsentState.ACCEPTED, inEu.privacyConsent.state)
    }

    @Test
    fun withoutNetworkAtStartTheRegionIsCheckedAgainWhenItComesBack() {
        awaitTrue { app.consent.manager.completionSignal.hasComplete() }
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // With no active network at start, the new manager must send nothing, so the request count
        // stays the same.
        connectivity.setActiveNetworkInfo(null)
        server.region = "us_ca"
        val requests = server.received.size
        val manager = app.startConsent().manager
        awaitTrue { manager.completionSignal.hasComplete() }
        assertEquals(requests, server.received.size)
        // Waiting for a registered callback makes sure the manager is listening before the network
        // comes back; otherwise the onAvailable calls below would reach no one.
        awaitTrue { connectivity.networkCallbacks.isNotEmpty() }

        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED),
        )
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // The retried region is us_ca, detected by the server, and at least one new request was
        // made for it.
        awaitTrue { manager.regionDetector.region == Region.US_CA }
        assertEquals(DetectionType.SERVER, manager.regionDetector.detectionType)
        assertTrue(server.received.size > requests)
    }

    @Test
    fun anAppBlockFromTheServerBlocksAndOpensTheConsentScreen() {
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
        awaitTrue { app.consent.manager.completionSignal.hasComplete() }
        // The cold start has opened the consent screen over the game already.
        awaitTrue { shadowOf(game).nextStartedActivity != null }
        // The block is set only after the screen from the cold start was taken off the queue, so
        // the next peek sees the activity the block starts.
        server.agateEnabled = true
        server.agateMode = "blocked"
        val manager = app.startConsent().manager
        awaitTrue { shadowOf(game).peekNextStartedActivity() != null }
        // A blocked manager reports BLOCKED_BY_AGATE as its next step, never completes, and turns
        // off the region detector's requests.
        assertEquals(ConsentRequestState.BLOCKED_BY_AGATE, manager.resolveNextStep())
        assertFalse(manager.completionSignal.hasComplete())
        assertEquals(ConsentActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
        assertFalse(manager.regionDetector.requestsEnabled)
    }

    @Test
    fun anAppBlockAnsweredAtANewSessionBlocksAtOnce() {
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup()
        val manager = app.consent.manager
        awaitTrue { manager.completionSignal.hasComplete() && shadowOf(game.get()).nextStartedActivity != null }
        // refresh moves the first manager past the easy consent before the block is set for the
        // next session.
        manager.refresh()
        server.agateEnabled = true
        server.agateMode = "blocked"
        newSession(game)
        awaitTrue { shadowOf(game.get()).peekNextStartedActivity() != null }
        assertEquals(ConsentActivity::class.java.name, shadowOf(game.get()).nextStartedActivity.component!!.className)
        // The same manager, not a new one, is now blocked, because the block came at the new
        // session.
        assertEquals(ConsentRequestState.BLOCKED_BY_AGATE, manager.resolveNextStep())
        assertFalse(manager.regionDetector.requestsEnabled)
    }

    @Test
    fun aLimitAdTrackingChangeSendsItsEventWithTheConsentState() {
        awaitTrue { app.consent.manager.completionSignal.hasComplete() }
        val sent = mutableListOf<String>()
        app.analytics.addTracker { sent += it.toString() }
        // The same value is reported twice, and only one event may be sent, so the second update
        // changes nothing and sends nothing.
        app.consent.deviceState.update(true)
        app.consent.deviceState.update(true)
        assertEquals(1, sent.size)
        assertTrue(sent[0], sent[0].startsWith("gdpr_lat_state_changed"))
        // The event text carries the region other and lat=true; sent[0] is the failure message.
        assertTrue(sent[0], sent[0].contains("region=other") && sent[0].contains("lat=true"))
    }

    @Test
    fun theAdvertisingIdServiceGivesTheIdAndAChangedLatFlagSendsItsEventAtANewSession() {
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup()
        // Waits until the device state has read limitAdTracking as false, so the later true is a
        // change.
        awaitTrue { app.consent.manager.completionSignal.hasComplete() && app.consent.deviceState.limitAdTracking == false }
        // runBlocking calls the suspending getter from the test thread; its id must match what the
        // client returns for the app.
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(app).id, runBlocking { app.identification.getAdvertisingId() })
        val sent = mutableListOf<String>()
        app.analytics.addTracker { sent += it.toString() }
        // The client's flag is set before the new session and put back to false in finally, so
        // other tests see it off.
        AdvertisingIdClient.limitAdTracking = true
        try {
            newSession(game)
            awaitTrue { sent.any { it.startsWith("gdpr_lat_state_changed") } }
            // single requires exactly one such event, and it must carry lat=true.
            assertTrue(sent.toString(), sent.single { it.startsWith("gdpr_lat_state_changed") }.contains("lat=true"))
        } finally {
            AdvertisingIdClient.limitAdTracking = false
        }
    }

    companion object {
        private lateinit var server: ConsentServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // No region is set here; resetServer puts other back after each test.
            server = ConsentServer()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
