/*
 * Checks, under Robolectric, the activity tracker the application creates. Launching the game's
 * launcher activity sends lifecycle codes into the tracker's event flow, and a collector started
 * before each test copies their first values into a list. The tests then move the activity through
 * pause, stop, destroy and window focus changes. After each step they compare that list and the
 * tracker's current, resumed and found activities. The scope is cancelled after each test so
 * collectors do not pile up on the shared tracker.
 */
package activitytracker

import android.os.Looper
import com.lorrafen.backgammon.board.games.GameApplication
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {
    /**
     * The unconfined dispatcher runs the collector on the emitting thread, so each code is in the
     * list by the time the lifecycle call returns, and no waiting is needed before an assertion.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val events = mutableListOf<Int>()
    private lateinit var tracker: ActivityTracker

    @Before
    fun collect() {
        // The tracker is the application's own instance, the one the launched activity's lifecycle
        // reaches.
        tracker = (RuntimeEnvironment.getApplication() as GameApplication).activityTracker
        scope.launch { tracker.getEvents().collect { events.add(it.first) } }
    }

    @After
    fun stop() = scope.cancel()

    /**
     * Builds the activity with the package's launch intent, and setup takes it through create,
     * start and resume in one call.
     */
    private fun launch() = RuntimeEnvironment.getApplication().let { app ->
        Robolectric.buildActivity(UnityPlayerActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    }

    @Test
    fun reportsLifecycleActivitiesAndScreen() {
        val controller = launch()
        val activity = controller.get()
        assertEquals(listOf(100, 101, 102), events)
        assertSame(activity, tracker.getCurrentActivity())
        assertSame(activity, tracker.getResumedActivity())
        tracker.setCurrentScreen("Board")
        assertEquals("Board", tracker.getCurrentScreen())

        controller.pause()
        assertNull(tracker.getResumedActivity())
        // After pause the activity is no longer resumed, but findActivity with code 200 still
        // returns it.
        assertSame(activity, tracker.findActivity(intArrayOf(200)))
        controller.stop().destroy()
        assertEquals(listOf(100, 101, 102, 200, 201, 202), events)
        assertNull(tracker.getCurrentActivity())
    }

    @Test
    fun blocksAfterOneSecondWithoutFocusAndUnblocksOnFocus() {
        val controller = launch()
        events.clear()

        // Focus back within the second: nothing is sent.
        controller.windowFocusChanged(false)
        // Robolectric's main looper runs only tasks due within the idled span. 500 ms leaves the
        // one-second timer pending, refocusing comes before it fires, and idling two more seconds
        // shows nothing was left to send.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        controller.windowFocusChanged(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(emptyList<Int>(), events)

        controller.windowFocusChanged(false)
        // 999 ms and then 1 ms bracket the one-second delay exactly, so code 300 must appear only
        // on the last millisecond.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999))
        assertEquals(emptyList<Int>(), events)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(listOf(300), events)
        assertNull(tracker.getResumedActivity())

        // Regaining focus sends 102 at once, with no idling, and makes the activity the resumed
        // one again.
        controller.windowFocusChanged(true)
        assertEquals(listOf(300, 102), events)
        assertSame(controller.get(), tracker.getResumedActivity())
    }
}
