package analytics.db;

import androidx.sqlite.SQLiteConnection;

import events.EventCount;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class InsertEventBlock implements Function1 {
    public final EventsCountDaoImpl dao;
    public final EventCount eventCount;

    // kind selects the body of a merged lambda; the DAO asks only for 0, this one.
    public InsertEventBlock(int kind, EventsCountDaoImpl dao, EventCount eventCount) {
        this.dao = dao;
        this.eventCount = eventCount;
    }

    @Override
    public final Object invoke(Object connection) {
        this.dao.__insertAdapterOfEventCount.insert((SQLiteConnection) connection, this.eventCount);
        return Unit.INSTANCE;
    }
}
