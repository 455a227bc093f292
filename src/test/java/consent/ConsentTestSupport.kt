package consent

import android.os.Looper
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.unity3d.player.UnityPlayerActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Runs the main looper until the condition holds (the consent code works on other threads too). */
fun awaitTrue(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Launches the app as a device would and opens the consent screen that its start puts over the launcher. */
fun openConsentScreenOverLauncher(): ActivityController<ConsentActivity> {
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val game = Robolectric.buildActivity(UnityPlayerActivity::class.java, launch).setup()
    awaitTrue { shadowOf(game.get()).peekNextStartedActivity() != null }
    val opened = shadowOf(game.get()).nextStartedActivity
    assertEquals(ConsentActivity::class.java.name, opened.component!!.className)
    return Robolectric.buildActivity(ConsentActivity::class.java, opened).setup()
}

/** The player leaves the game for longer than a session (30 min) and comes back: a new session. */
fun newSession(game: ActivityController<*>) {
    game.pause().stop()
    shadowOf(Looper.getMainLooper()).idle()
    ShadowSystemClock.advanceBy(Duration.ofMinutes(31))
    game.start().resume()
}
