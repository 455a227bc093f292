package analytics.db

/**
 * Room type converter of the event-count DAO; the columns it reads and writes need no conversion.
 */
class EventsCountConverter
