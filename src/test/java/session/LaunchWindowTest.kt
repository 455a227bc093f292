package session

import com.lorrafen.backgammon.board.games.GameApplication
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LaunchWindowTest {
    private val sessions = (RuntimeEnvironment.getApplication() as GameApplication).sessionTracker

    @Test
    fun requestsRunOnlyWithinTheColdThenTheHotLaunchWindow() = runBlocking {
        assertEquals("inside", sessions.trackRequest { "inside" })
        val started = System.currentTimeMillis()
        // The cold window (3 s from the app's start) closes before this request ends.
        assertNull(sessions.trackRequest { delay(10_000); "late" })
        assertTrue(System.currentTimeMillis() - started < 3_500)
        // Out of the window, a request that does not end at once gets null at once.
        val after = System.currentTimeMillis()
        assertNull(sessions.trackRequest { delay(10_000); "after" })
        assertTrue(System.currentTimeMillis() - after < 500)

        val hot = System.currentTimeMillis()
        sessions.track(SessionTracker.Event.Start)
        assertEquals("hot", sessions.trackRequest { "hot" })
        assertNull(sessions.trackRequest { delay(10_000); "late" })
        // The hot window is 1 s from the session start.
        assertTrue(System.currentTimeMillis() - hot in 900..2_500)
    }
}
