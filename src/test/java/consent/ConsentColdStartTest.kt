package consent

import com.lorrafen.backgammon.board.games.GameApplication
import consent2.ConsentRequestState
import consentserver.ConsentServer
import eprivacy.EPrivacyConsentState
import gdpr.GdprConsentState
import geo.DetectionType
import geo.Region
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConsentColdStartTest {
    private val app = RuntimeEnvironment.getApplication() as GameApplication

    @Test
    fun gdprRegionAsksForConsentAndAcceptingStoresItWithTimesAndSwitchesIdentifiers() {
        val manager = app.consent.manager
        awaitTrue { manager.completionSignal.hasComplete() }
        assertEquals(listOf("GET /api/v3/applies "), server.received.take(1))
        assertEquals(Region.EU, manager.regionDetector.region)
        assertEquals(DetectionType.SERVER, manager.regionDetector.detectionType)

        val steps = manager.consentRequestState.test()
        manager.start().test().await()
        steps.assertValues(ConsentRequestState.SHOW_EASY_CONSENT)
        manager.refresh()
        steps.assertValues(ConsentRequestState.SHOW_EASY_CONSENT, ConsentRequestState.SHOW_ADS_CONSENT)

        val gdprChanges = manager.gdprConsent.stateChanges.test()
        manager.reset()
        steps.assertValueAt(2, ConsentRequestState.FINISH)
        assertEquals(GdprConsentState.ACCEPTED, manager.gdprConsent.state)
        assertEquals(EPrivacyConsentState.ACCEPTED, manager.eprivacyConsent.state)
        assertTrue(gdprChanges.values().isNotEmpty())
        val gdprSettings = manager.gdprConsent.settings
        assertTrue(gdprSettings.firstModifiedTimestamp.isSet())
        // The GDPR answer's last-modified time is the time it was sent.
        awaitTrue { gdprSettings.lastModifiedTimestamp.isSet() }
        assertTrue(manager.settingsStore.initialCheckPassed().get())
        assertTrue(app.identification.adjustEnabled && app.identification.firebaseEnabled)
    }

    companion object {
        private lateinit var server: ConsentServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ConsentServer().apply { region = "eu" }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
