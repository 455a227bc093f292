/*
 * Opens the consent screen over the launcher while the server's agate mode is blocked, and checks
 * the block page. The first test checks its icon and three texts, that the close button finishes
 * the screen, and that the process is killed after the activity has paused and stopped. The second
 * checks that its five views stand one under the other. The server is built once for the class in
 * startServer and stopped in stopServer.
 */
package consent

import android.os.Process
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.lorrafen.backgammon.board.games.R
import consentserver.ConsentServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowProcess

/** The "app blocked" screen (the stand-in server answers an app block). */
@RunWith(RobolectricTestRunner::class)
class BlockAppScreenTest {

    @Test
    fun theBlockScreenShowsTheAppAndItsCloseButtonEndsTheApp() {
        val controller = openConsentScreenOverLauncher()
        val screen = controller.get()
        fun text(id: Int) = screen.findViewById<TextView>(id)?.text?.toString()
        // Waiting for the close button to exist makes sure the block page is inflated before its
        // texts are read.
        awaitTrue { screen.findViewById<View>(R.id.closeButton) != null }
        assertNotNull(screen.requireViewById<ImageView>(R.id.appIcon).drawable)
        assertEquals("This app is not available", text(R.id.titleText))
        assertEquals("This app can't be used on this device or in this region.", text(R.id.messageText))
        assertEquals("Close the app to leave this screen.", text(R.id.hintText))

        // Closing finishes the screen; once it has stopped, the still blocked app ends.
        screen.requireViewById<View>(R.id.closeButton).performClick()
        assertTrue(screen.isFinishing)
        // Robolectric does not move a finishing activity through its lifecycle by itself, so pause
        // and stop are driven here before waiting for the kill.
        controller.pause().stop()
        awaitTrue { ShadowProcess.wasKilled(Process.myPid()) }
    }

    @Test
    fun theBlockScreenLaysItsViewsOutOneUnderTheOtherWithAClosePlaceholder() {
        val screen = openConsentScreenOverLauncher().get()
        // isLaidOut waits for a layout pass, so top, bottom and height hold real values rather
        // than zeros.
        awaitTrue { screen.findViewById<View>(R.id.closeButton)?.isLaidOut == true }
        val views = listOf(R.id.closeButton, R.id.appIcon, R.id.titleText, R.id.messageText, R.id.hintText).map { screen.requireViewById<View>(it) }
        // Each neighbouring pair must not overlap, and the upper view must have height; for
        // example appIcon's top must be at or below closeButton's bottom.
        views.zipWithNext { above, below -> assertTrue(below.top >= above.bottom && above.height > 0) }
        assertNotNull(screen.requireViewById<ImageButton>(R.id.closeButton).drawable)
    }

    companion object {
        private lateinit var server: ConsentServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ConsentServer().apply {
                agateEnabled = true
                // The mode is set before any test opens the screen, so the first answer the app
                // gets is the block.
                agateMode = "blocked"
            }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
