package analytics.db

import events.EventCount

/**
 * Room DAO of the per-name analytics event counts (table events_count), and of the count of the
 * events still waiting to be sent.
 */
interface EventsCountDao {
    suspend fun clearEventCounts()

    /**
     * 0 for a name without a stored count.
     */
    suspend fun getEventCount(name: String): Int

    suspend fun getEventCounts(names: Set<String>): List<EventCount>

    /**
     * A count stored again for the same name replaces the one before.
     */
    suspend fun insertEvent(eventCount: EventCount)

    suspend fun countUnsentEvents(): Long?
}
