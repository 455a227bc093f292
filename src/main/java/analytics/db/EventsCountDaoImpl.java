package analytics.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.lorrafen.analytics.ml.db.EventsCountDatabase;

import events.EventCount;

import java.util.Set;

import tracking.ClearContinuation;
import tracking.QueryContinuation;
import tracking.UpdateContinuation;

public final class EventsCountDaoImpl implements EventsCountDao {
    public final RoomDatabase __db;
    public final EventsCountConverter _eventsCountConverter;
    public EventsCountDaoImpl(@NonNull final EventsCountDatabase eventsCountDatabase) {
        this.__db = eventsCountDatabase;
        this._eventsCountConverter = new EventsCountConverter();
    }
    @Override
    public final Object clearEventCounts(final ClearContinuation continuation) {
        ClearEventsCount clearEventsCount = new ClearEventsCount();
        return DBUtil.performSuspending(__db, false, true, clearEventsCount, continuation);
    }
    @Override
    public final Object getEventCount(final String name, final UpdateContinuation continuation) {
        // Runs writable and inside a transaction, the same flags as the insert and clear calls.
        EventCountBlock eventCountBlock = new EventCountBlock(name, 0);
        return DBUtil.performSuspending(__db, false, true, eventCountBlock, continuation);
    }
    @Override
    public final Object getEventCounts(final Set names, final QueryContinuation continuation) {
        // One placeholder per name: three names give "name IN (?,?,?)". An empty set yields no
        // placeholders.
        StringBuilder builder = androidx.compose.runtime.changelist.a_2.b("SELECT * FROM events_count WHERE name IN (");
        StringUtil.appendPlaceholders(builder, names.size());
        builder.append(")");
        final String sql = builder.toString();
        QueryEventCounts queryEventCounts = new QueryEventCounts(sql, names);
        // The arguments are read-only and no transaction, unlike the other calls, which pass
        // writable with a transaction.
        return DBUtil.performSuspending(__db, true, false, queryEventCounts, continuation);
    }
    @Override
    public final Object insertEvent(final EventCount eventCount, final UpdateContinuation continuation) {
        InsertEventBlock insertEventBlock = new InsertEventBlock(0, this, eventCount);
        return DBUtil.performSuspending(__db, false, true, insertEventBlock, continuation);
    }
}
