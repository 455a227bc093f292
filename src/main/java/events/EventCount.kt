package events

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * How many times the analytics event name was counted.
 */
@Entity(tableName = "events_count")
data class EventCount(
    @PrimaryKey @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "event_count") val eventCount: Int
)
