/*
 * Checks the events count DAO of the application's own database. It covers saving counts keyed by
 * event name, reading one name or several, clearing, and counting stored events not marked
 * immediate.
 */
package analytics.db

import com.lorrafen.backgammon.board.games.GameApplication
import events.EventCount
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventsCountDaoTest {
    private val database = (RuntimeEnvironment.getApplication() as GameApplication).eventsCountDatabase
    private val dao = database.eventsCountDao

    @Test
    fun storesReadsAndClearsCountsPerName() = runBlocking {
        dao.insertEvent(EventCount("win", 2))
        dao.insertEvent(EventCount("loss", 1))
        // A second insert for win replaces its count, so win reads 3, not 5.
        dao.insertEvent(EventCount("win", 3))
        assertEquals(3, dao.getEventCount("win"))
        // A name never inserted reads 0 and is left out of the list.
        assertEquals(0, dao.getEventCount("draw"))
        assertEquals(setOf(EventCount("win", 3), EventCount("loss", 1)), dao.getEventCounts(setOf("win", "loss", "draw")).toSet())
        dao.clearEventCounts()
        assertEquals(emptyList<EventCount>(), dao.getEventCounts(setOf("win", "loss")))
    }

    @Test
    fun countsOnlyEventsNotSentImmediately() = runBlocking {
        assertEquals(0L, dao.countUnsentEvents())
        // Rows as the upload queue stores them.
        database.openHelper.writableDatabase.execSQL("INSERT INTO events (immediate_event) VALUES (0), (1), (0)")
        assertEquals(2L, dao.countUnsentEvents())
    }
}
