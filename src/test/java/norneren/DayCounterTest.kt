/*
 * Checks the day counter. On a fresh start, session 1 is day 0 and first_open_date holds a time
 * within the last minute. A NorneRenImpl built over a stored, older date counts whole elapsed
 * days, and its dayFlow emits the next day once that mark passes.
 */
package norneren

import com.lorrafen.backgammon.board.games.GameApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DayCounterTest {
    private val app = RuntimeEnvironment.getApplication() as GameApplication
    private val settings = app.getSharedPreferences("com.lorrafen.day.SETTINGS", 0)

    @Test
    fun firstStartIsDayZeroAndRecordsTheOpen() {
        assertEquals(1, app.sessionTracker.session.id)
        assertTrue(app.dayCounter.isFromFirstStart)
        assertEquals(0, app.dayCounter.currentDay)
        assertEquals(0, app.dayCounter.dayFlow.value)
        assertTrue(System.currentTimeMillis() - settings.getLong("first_open_date", 0) in 0..60_000)
    }

    @Test
    fun countsWholeDaysSinceTheStoredOpenAndTicksAtTheDayMark() = runBlocking {
        val day = 86_400_000L
        settings.edit().putBoolean("from_first_start", false)
            .putLong("first_open_date", System.currentTimeMillis() - 3 * day + 1_000).commit()
        val counter = NorneRenImpl(app, app.sessionTracker)
        assertFalse(counter.isFromFirstStart)
        assertEquals(2, counter.currentDay)
        assertEquals(3, withTimeout(5_000) { counter.dayFlow.first { it == 3 } })
    }
}
