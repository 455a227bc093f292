/*
 * Checks FairFax as the GameApplication's start brings it up against the ConsentServer's default
 * region. Once the reporter is initialised, the one FairFaxSdk made with the app context must
 * reach the auto-consent region status. It must have recorded a start, and it must receive an
 * event logged through the rate dialog's logger, formatted with its parameter map. A second
 * startFairFax with a default FairFaxConfig is then expected to complete its reporter's result
 * exceptionally with the message Disabled by config.
 */
package fairfax

import ads.fairfax.config.FairFaxConfig
import analytics.RateEvents
import com.lorrafen.backgammon.board.games.GameApplication
import consent.awaitTrue
import consentserver.ConsentServer
import fairfaxsdk.FairFaxSdk
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import status.ConsentStatus

/** FairFax as the app's start joins it (the stand-in consent server answers other). */
@RunWith(RobolectricTestRunner::class)
class FairFaxTest {
    private val app = RuntimeEnvironment.getApplication() as GameApplication

    @Test
    fun startsWithItsConfigOnSendsTheEventsAndTakesTheConsentAndReportsWhenTheConfigIsOff() {
        awaitTrue { app.fairFax.reporter.isInitialized() }
        // single throws if zero or several SDKs were made for this exact context; identity
        // comparison ignores SDKs made with any other context.
        val sdk = FairFaxSdk.made.single { it.context === app }
        awaitTrue { sdk.consentStore.value == ConsentStatus.AUTO_CONSENT_REGION }
        app.rateDialog.logger.logEvent(RateEvents.rate_popup_shown_rate, "1")
        assertTrue("started" in sdk.received)
        assertEquals("event: rate_popup_shown_rate {version=1}", sdk.received.last())

        val off = app.startFairFax(FairFaxConfig())
        awaitTrue { off.reporter.result.isCompleted }
        assertEquals("Disabled by config", off.reporter.result.getCompletionExceptionOrNull()?.message)
    }

    companion object {
        private lateinit var server: ConsentServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ConsentServer()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
