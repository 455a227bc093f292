package consent

import android.os.Looper
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.unity3d.player.UnityPlayerActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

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
