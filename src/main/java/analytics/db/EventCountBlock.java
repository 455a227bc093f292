package analytics.db;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class EventCountBlock implements Function1 {
    public final String name;

    // kind selects the body of a merged lambda; the DAO asks only for 0, this one.
    public EventCountBlock(String name, int kind) {
        this.name = name;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT event_count FROM events_count WHERE name = ?");
        try {
            statement.bindText(1, this.name);
            // A name without a row counts 0.
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }
}
