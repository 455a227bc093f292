/*
 * Gives Room the schema of two tables, events_count and events, through a hand-written open
 * delegate. It also gives the invalidation tracker and the clear over both tables, and a DAO
 * created lazily. The table names in createAllTables, dropAllTables, the tracker and the clear
 * have to stay the same.
 */
package com.lorrafen.analytics.ml.db

import analytics.db.EventsCountDao
import analytics.db.EventsCountDaoImpl
import androidx.room.Database
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import events.EventCount

/**
 * The analytics event-count database. Room's annotation processor does not run in this build, so
 * the class holds by hand what its generated implementation would: the schema and the DAO.
 */
@Database(entities = [EventCount::class], version = 1)
class EventsCountDatabase : RoomDatabase() {

    /**
     * Lazy, so one DAO is created on first use and bound to this database.
     */
    val eventsCountDao: EventsCountDao by lazy { EventsCountDaoImpl(this) }

    /**
     * Room stores the identity hash in the file and checks it on open, so a stored hash that
     * differs from this one fails the open.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
        override fun createAllTables(connection: SQLiteConnection) {
            // There is one row per event name; a second insert of the same name conflicts with the
            // primary key.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `events_count` (`name` TEXT NOT NULL, `event_count` INTEGER NOT NULL, PRIMARY KEY(`name`))")
            // Events waiting for upload; those with immediate_event = 0 are counted as unsent.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `immediate_event` INTEGER NOT NULL)")
        }

        override fun dropAllTables(connection: SQLiteConnection) {
            connection.execSQL("DROP TABLE IF EXISTS `events_count`")
            connection.execSQL("DROP TABLE IF EXISTS `events`")
        }

        override fun onCreate(connection: SQLiteConnection) {}

        // Starts the invalidation tracker on the opened connection, which observers of both tables
        // rely on.
        override fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

        override fun onPreMigrate(connection: SQLiteConnection) {}

        override fun onPostMigrate(connection: SQLiteConnection) {}

        // Validation passes without checking the tables' columns against the entities.
        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "events_count", "events")

    /**
     * The false tells Room that the schema has no foreign keys.
     */
    override fun clearAllTables() = performClear(false, "events_count", "events")

    private companion object {
        // Used both as the identity hash and as the legacy hash.
        const val IDENTITY_HASH = "events_count_1"
    }
}
