/*
 * Drives the consent screen in the opt_in region through two tests. One starts the app from its
 * launcher intent and clicks through both pages. The other opens the opt-in page directly through
 * ConsentPlugin.openConsent and leaves it with back. A ConsentServer set to region opt_in is
 * created once before any test of the class and stopped after all of them, so both tests share it
 * and the requests it records. Every step waits with awaitTrue, which idles the main looper until
 * its condition holds, because titles change and screens finish only after queued work runs.
 */
package consent

import android.view.View
import android.widget.TextView
import com.lorrafen.backgammon.board.games.GameApplication
import com.lorrafen.backgammon.board.games.R
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.consent2.unity.ConsentPlugin
import com.unity3d.player.UnityPlayer
import com.unity3d.player.UnityPlayerActivity
import consentserver.ConsentServer
import optin.OptInConsentState
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The consent flow in the opt-in region (the stand-in server answers opt_in). */
@RunWith(RobolectricTestRunner::class)
class OptInConsentTest {
    private val app = RuntimeEnvironment.getApplication() as GameApplication

    /**
     * Yields null while the title view is missing or has no text, so awaitTrue keeps polling
     * instead of throwing while the screen is still building.
     */
    private fun ConsentActivity.title() = findViewById<TextView>(R.id.titleText)?.text?.toString()

    @Test
    fun afterTheEasyConsentTheOptInPageAsksAndAcceptingEndsTheFlow() {
        // Cleared first so the later check for a ConsentPlugin.EConsent message only matches what
        // this test caused.
        UnityPlayer.received.clear()
        val screen = openConsentScreenOverLauncher().get()
        awaitTrue { screen.title() == "We value your privacy" }
        screen.requireViewById<View>(R.id.primaryButton).performClick()
        awaitTrue { screen.title() == "Ads and your data" }
        assertEquals("Accept", screen.requireViewById<TextView>(R.id.primaryButton).text.toString())
        screen.requireViewById<View>(R.id.primaryButton).performClick()
        awaitTrue { screen.isFinishing }
        val manager = app.consent.manager
        assertEquals(OptInConsentState.ACCEPTED, manager.optInConsent.state)
        awaitTrue { manager.isConsentComplete() && UnityPlayer.received.any { it.startsWith("ConsentPlugin.EConsent") } }
        // Checked last: the test expects a POST whose body holds region opt_in among the requests
        // the server recorded after the accept.
        awaitTrue { server.received.any { it.startsWith("POST") && it.contains("\"region\":\"opt_in\"") } }
    }

    @Test
    fun theGameOpensTheOptInPageOnTheAdsOptionsAndBackLeavesIt() {
        val game = Robolectric.buildActivity(UnityPlayerActivity::class.java).setup().get()
        // Drains every activity the app's start queued, so the nextStartedActivity read below is
        // the one openConsent starts.
        generateSequence { shadowOf(game).nextStartedActivity }.toList()
        ConsentPlugin.openConsent("OptInTermsOptions")
        val screen = Robolectric.buildActivity(ConsentActivity::class.java, shadowOf(game).nextStartedActivity).setup().get()
        awaitTrue { screen.title() == "Ads and your data" }
        screen.onBackPressedDispatcher.onBackPressed()
        awaitTrue { screen.isFinishing }
    }

    companion object {
        private lateinit var server: ConsentServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ConsentServer().apply { region = "opt_in" }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
