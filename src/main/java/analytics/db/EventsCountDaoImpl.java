/*
 * Implements the event-count DAO on a Room database. Every method hands a block to
 * DBUtil.performSuspending, whose two flags choose read-only and transaction mode, and returns
 * whatever that suspending call returns for the given continuation. The insert adapter is built
 * once in the constructor and holds the upsert SQL and its binding. The delete and the multi-name
 * query are separate blocks that receive a connection.
 */
package analytics.db;

import androidx.annotation.NonNull;
import androidx.compose.ui.text.UnsentCountOrFinishCheck;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.lorrafen.analytics.ml.db.EventsCountDatabase;

import events.EventCount;

import java.util.Set;

import kotlin.coroutines.Continuation;

public final class EventsCountDaoImpl implements EventsCountDao {
    public final RoomDatabase __db;
    public final EventsCountConverter _eventsCountConverter;
    public final EntityInsertAdapter<EventCount> __insertAdapterOfEventCount;
    public EventsCountDaoImpl(@NonNull final EventsCountDatabase eventsCountDatabase) {
        this.__db = eventsCountDatabase;
        this._eventsCountConverter = new EventsCountConverter();
        // Binds name as text at index 1 and the count as a long at index 2, in the query's column
        // order; on a uniqueness conflict SQLite replaces the existing row.
        this.__insertAdapterOfEventCount = new EntityInsertAdapter<EventCount>() {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `events_count` (`name`,`event_count`) VALUES (?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, EventCount entity) {
                statement.bindText(1, entity.getName());
                statement.bindLong(2, entity.getEventCount());
            }
        };
    }
    @Override
    public final Object clearEventCounts(final Continuation continuation) {
        return DBUtil.performSuspending(__db, false, true, new ClearEventsCount(), continuation);
    }
    @Override
    public final Object getEventCount(final String name, final Continuation continuation) {
        return DBUtil.performSuspending(__db, false, true, new EventCountBlock(name, 0), continuation);
    }
    @Override
    public final Object getEventCounts(final Set names, final Continuation continuation) {
        // For a three-name set the SQL becomes ... IN (?,?,?); the placeholder count comes from
        // the set size, so the block binds each element exactly once, in the set's iteration
        // order.
        StringBuilder builder = new StringBuilder("SELECT * FROM events_count WHERE name IN (");
        StringUtil.appendPlaceholders(builder, names.size());
        builder.append(")");
        final String sql = builder.toString();
        QueryEventCounts queryEventCounts = new QueryEventCounts(sql, names);
        // Runs read-only (true) and outside a transaction (false).
        return DBUtil.performSuspending(__db, true, false, queryEventCounts, continuation);
    }
    @Override
    public final Object insertEvent(final EventCount eventCount, final Continuation continuation) {
        return DBUtil.performSuspending(__db, false, true, new InsertEventBlock(0, this, eventCount), continuation);
    }
    @Override
    public final Object countUnsentEvents(final Continuation continuation) {
        return DBUtil.performSuspending(__db, true, false, new UnsentCountOrFinishCheck(2), continuation);
    }
}
