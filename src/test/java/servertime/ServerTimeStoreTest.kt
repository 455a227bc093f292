/*
 * Tests, under Robolectric, the application's server time store. A saved server time in
 * milliseconds comes out in whole seconds, both on the store's events flow and from
 * getCurrentTime. getCurrentTime moves that time forward by the uptime passed since the save and
 * marks it synchronized. When the uptime saved with it is above the current uptime, the saved
 * seconds come back unchanged and unsynchronized.
 */
package servertime

import android.content.Context
import android.os.SystemClock
import com.lorrafen.backgammon.board.games.GameApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vh.ActualTime

@RunWith(RobolectricTestRunner::class)
class ServerTimeStoreTest {
    private val app = RuntimeEnvironment.getApplication() as GameApplication
    private val store = app.serverTimeStore

    @Test
    fun carriesTheSavedServerTimeForwardByUptime() = runBlocking {
        assertEquals(ActualTime(0, false), store.getCurrentTime())
        store.saveServerTime(10_999)
        assertEquals(10L, store.getEventsFlow().first())
        SystemClock.sleep(3_000)
        // 10_999 ms is 10.999 s, and 3 s of uptime brings it to 13.999, which truncates to 13.
        assertEquals(ActualTime(13, true), store.getCurrentTime())
    }

    @Test
    fun afterARestartGivesTheSavedTimeUnsynchronized() = runBlocking {
        store.saveServerTime(10_000)
        // Saved at a higher uptime than now: the device has restarted since.
        app.getSharedPreferences("easy_config_actual_time", Context.MODE_PRIVATE).edit()
            .putLong("uptime_millis", SystemClock.elapsedRealtime() + 1).commit()
        assertEquals(ActualTime(10, false), store.getCurrentTime())
    }
}
