/*
 * Checks that an AdsSplashConsentActivity subclass holds its own navigation until the consent flow
 * ends, in region eu. GameSplashActivity supplies onConsentFinished, which starts the app's launch
 * intent and finishes the splash. The test opens the consent screen the splash starts and clicks
 * through both pages. It asserts that the splash is not finishing until after the second click,
 * and that UnityPlayerActivity is then among what it started. The ConsentServer is created once
 * for the class and stopped after it.
 */
package consent

import android.content.ComponentName
import android.view.View
import android.widget.TextView
import com.lorrafen.ads.consent.AdsSplashConsentActivity
import com.lorrafen.backgammon.board.games.R
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.unity3d.player.UnityPlayerActivity
import consentserver.ConsentServer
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

/** An application's splash: once the consent flow has finished, it opens the game and leaves. */
class GameSplashActivity : AdsSplashConsentActivity() {
    override fun onConsentFinished() {
        startActivity(packageManager.getLaunchIntentForPackage(packageName))
        finish()
    }
}

/** The splash consent activity in a GDPR region with no consent (the stand-in server answers eu). */
@RunWith(RobolectricTestRunner::class)
class SplashConsentTest {

    @Test
    fun theSplashWaitsForTheConsentFlowBeforeItMovesOn() {
        val app = RuntimeEnvironment.getApplication()
        // GameSplashActivity is declared here in the test sources, so its component is added to
        // the shadow package manager before buildActivity uses it.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, GameSplashActivity::class.java))
        val splash = Robolectric.buildActivity(GameSplashActivity::class.java).setup().get()
        awaitTrue { shadowOf(splash).peekNextStartedActivity() != null }
        val opened = shadowOf(splash).nextStartedActivity
        assertEquals(ConsentActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(ConsentActivity::class.java, opened).setup().get()
        // Local so it can close over screen; it returns null while the title view is absent, which
        // keeps the awaitTrue calls polling.
        fun title() = screen.findViewById<TextView>(R.id.titleText)?.text?.toString()
        awaitTrue { title() == "We value your privacy" }
        assertFalse(splash.isFinishing)

        screen.requireViewById<View>(R.id.primaryButton).performClick()
        awaitTrue { title() == "Ads and your data" }
        assertFalse(splash.isFinishing)
        screen.requireViewById<View>(R.id.primaryButton).performClick()
        awaitTrue { splash.isFinishing }
        // Drains every intent the splash started after the consent screen. The launch intent from
        // onConsentFinished must be among them and name UnityPlayerActivity.
        val started = generateSequence { shadowOf(splash).nextStartedActivity }.toList()
        assertTrue(started.any { it.component!!.className == UnityPlayerActivity::class.java.name })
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
