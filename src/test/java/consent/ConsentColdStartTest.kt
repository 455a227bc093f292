/*
 * Drives the consent manager with the server answering eu. It covers the cold start's region
 * check, the easy and ads consent steps, and what accepting stores and turns on. It also covers a
 * restart that asks nothing, a hot start after thirty-one minutes that reopens the consent screen
 * over the game, the npa mode's silent rejection, vendor list updates, the synced GDPR body and
 * the e-privacy status handed to the SDK. Every test waits for completionSignal before acting,
 * because the manager's first check runs asynchronously.
 */
package consent

import android.os.Looper
import androidx.compose.foundation.text.input.internal.EmbeddedVendorListLoader
import com.lorrafen.backgammon.board.games.GameApplication
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.unity3d.player.UnityPlayerActivity
import consent2.ConsentRequestState
import consentserver.ConsentServer
import eprivacy.EPrivacyConsentState
import fairfaxsdk.FairFaxSdk
import gdpr.GdprConsentState
import geo.DetectionType
import geo.Region
import java.time.Duration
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
import org.robolectric.shadows.ShadowSystemClock
import status.ConsentStatus

/** The consent flow in a GDPR region (the stand-in server answers eu). */
@RunWith(RobolectricTestRunner::class)
class ConsentColdStartTest {
    private val app = RuntimeEnvironment.getApplication() as GameApplication

    @Test
    fun gdprRegionAsksForConsentAndAcceptingStoresItWithTimesAndSwitchesIdentifiers() {
        val manager = app.consent.manager
        awaitTrue { manager.completionSignal.hasComplete() }
        // The first request the server recorded must be the applies check, written as method, path
        // and a trailing space.
        assertEquals("GET /api/v3/applies ", server.received.first())
        assertEquals(Region.EU, manager.regionDetector.region)
        assertEquals(DetectionType.SERVER, manager.regionDetector.detectionType)

        // The test observer is attached before start, so it records every state the manager goes
        // through from here on.
        val steps = manager.consentRequestState.test()
        manager.start().test().await()
        steps.assertValues(ConsentRequestState.SHOW_EASY_CONSENT)
        // refresh moves the flow from the easy consent to the ads consent.
        manager.refresh()
        steps.assertValues(ConsentRequestState.SHOW_EASY_CONSENT, ConsentRequestState.SHOW_ADS_CONSENT)

        val gdprChanges = manager.gdprConsent.stateChanges.test()
        // reset brings the flow to its third value, FINISH, and leaves both the GDPR and e-privacy
        // answers accepted.
        manager.reset()
        steps.assertValueAt(2, ConsentRequestState.FINISH)
        assertEquals(GdprConsentState.ACCEPTED, manager.gdprConsent.state)
        assertEquals(EPrivacyConsentState.ACCEPTED, manager.eprivacyConsent.state)
        assertTrue(gdprChanges.values().isNotEmpty())
        val gdprSettings = manager.gdprConsent.settings
        // The first-modified time is already set when reset returns, while the last-modified one
        // may arrive later.
        assertTrue(gdprSettings.firstModifiedTimestamp.isSet())
        // The GDPR answer's last-modified time is the time it was sent.
        awaitTrue { gdprSettings.lastModifiedTimestamp.isSet() }
        // Once the answer is complete, the initial check is stored as passed and both
        // identification flags are on.
        assertTrue(manager.initialCheckStore.initialCheckPassed().get())
        assertTrue(app.identification.adjustEnabled && app.identification.firebaseEnabled)

        // Started again, the app keeps the stored consent and asks nothing.
        val restarted = app.startConsent().manager
        awaitTrue { restarted.completionSignal.hasComplete() }
        val again = restarted.consentRequestState.test()
        restarted.start().test().await()
        again.assertValues(ConsentRequestState.FINISH)
        assertEquals(GdprConsentState.ACCEPTED, restarted.gdprConsent.state)
    }

    @Test
    fun hotStartChecksAgainAndOpensTheConsentScreenOverTheGame() {
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup()
        val manager = app.consent.manager
        awaitTrue { manager.completionSignal.hasComplete() }
        // The cold start has opened the consent screen over the game already.
        awaitTrue { shadowOf(game.get()).nextStartedActivity != null }
        // Counting the requests here lets the end of the test check that the hot start sent at
        // least one more.
        val requests = server.received.size

        game.pause().stop()
        // Idling the main looper runs the work posted while the game stopped, before the clock
        // moves.
        shadowOf(Looper.getMainLooper()).idle()
        // Thirty-one minutes away makes the resume count as a new session, which the session id of
        // 2 below confirms.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31))
        game.start().resume()
        awaitTrue { shadowOf(game.get()).peekNextStartedActivity() != null }
        val opened = shadowOf(game.get()).nextStartedActivity
        assertEquals(ConsentActivity::class.java.name, opened.component!!.className)
        // The screen is opened with the extra mode set to NORMAL, read back as a serializable.
        assertEquals("NORMAL", opened.getSerializableExtra("mode").toString())
        assertEquals(2, app.sessionTracker.session.id)
        assertTrue(server.received.size > requests)
    }

    @Test
    fun npaModeRejectsSilentlyAndTurnsTheIdentifiersOff() {
        awaitTrue { app.consent.manager.completionSignal.hasComplete() }
        // The npa mode is set only after the first manager has completed, so only the manager
        // started next gets that answer.
        server.agateEnabled = true
        server.agateMode = "npa"
        try {
            val manager = app.startConsent().manager
            awaitTrue { manager.completionSignal.hasComplete() }
            assertEquals(GdprConsentState.REJECTED, manager.gdprConsent.state)
            assertEquals(EPrivacyConsentState.REJECTED, manager.eprivacyConsent.state)
            assertFalse(app.identification.adjustEnabled || app.identification.firebaseEnabled)
        } finally {
            server.agateEnabled = false
            server.agateMode = "none"
        }
    }

    @Test
    fun aNewVendorListMovesTheGdprAnswerToIt() {
        val manager = app.consent.manager
        awaitTrue { manager.completionSignal.hasComplete() }
        val vendorLists = manager.gdprConsent.settingsRepository
        // The embedded vendor list starts at version 1.
        assertEquals(1, vendorLists.version())
        manager.reset()
        // Each invoke below parses a vendor list JSON and applies it to the repository and the
        // stored GDPR answer.
        val load = EmbeddedVendorListLoader(vendorLists, 2)

        // Accepted before any answer per vendor: the new list's vendors are all accepted.
        load.invoke("""{"vendorListVersion":2,"vendors":{"1":{"id":1,"purposes":[1]}}}""")
        assertEquals(GdprConsentState.ACCEPTED, manager.gdprConsent.state)
        // A list with a vendor the user has not answered for leaves the answer partial.
        load.invoke("""{"vendorListVersion":3,"vendors":{"1":{"id":1,"purposes":[1]},"4":{"id":4,"purposes":[1]}}}""")
        assertEquals(GdprConsentState.PARTIAL, manager.gdprConsent.state)
        // The stored list version follows the last JSON loaded, here 3.
        assertEquals(3, manager.gdprConsent.vendorList.version())
    }

    /** The easy consent, then the ads consent, is accepted, as on the consent screen's pages. */
    private fun acceptBothPages() = app.consent.manager.apply {
        // Waiting for completion first means refresh and reset act on a manager whose region check
        // is done.
        awaitTrue { completionSignal.hasComplete() }
        refresh()
        reset()
    }

    @Test
    fun anAcceptedGdprAnswerIsSyncedWithTheVendorListItWasGivenOn() {
        val manager = acceptBothPages()
        // The sync runs asynchronously, so the test polls for a POST that carries an iab object
        // before reading the last POST.
        awaitTrue { server.received.any { it.startsWith("POST") && it.contains("\"iab\":{") } }
        val post = server.received.last { it.startsWith("POST") }
        // The body must hold list version 1 and the given purposes and vendors strings; passing
        // post as the message prints the whole body if the check fails.
        assertTrue(post, post.contains("\"list_version\":1,") && post.contains("\"purposes\":\"01111\",") && post.contains("\"vendors\":\"0111\","))
        // Vendor 1 is stored with purposes 1 to 4.
        assertEquals(listOf(1, 2, 3, 4), manager.gdprConsent.consentData().vendorsPurposes["1"])
    }

    @Test
    fun fairFaxTakesTheEPrivacyAnswer() {
        acceptBothPages()
        // Polls the instances recorded in made until one was built with this app as its context
        // and holds GRANTED after both pages were accepted.
        awaitTrue { FairFaxSdk.made.any { it.context === app && it.consentStore.value == ConsentStatus.GRANTED } }
    }

    companion object {
        private lateinit var server: ConsentServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Every manager in this class gets the eu region from the server.
            server = ConsentServer().apply { region = "eu" }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
