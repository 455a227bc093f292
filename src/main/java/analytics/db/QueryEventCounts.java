/*
 * Runs an IN query on a connection, binding the set's names to placeholders 1..n in iteration
 * order and turning each matching row into an EventCount in a list; the statement is closed in
 * finally.
 */
package analytics.db;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import events.EventCount;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Set;

public final class QueryEventCounts implements Function1 {
    public final String sql;
    public final Set names;

    public QueryEventCounts(String sql, Set names) {
        this.sql = sql;
        this.names = names;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
        try {
            int i = 1;
            for (Object element : names) {
                String name = (String) element;
                // A null element is bound as SQL NULL, which no IN comparison matches.
                if (name == null) {
                    statement.bindNull(i);
                } else {
                    statement.bindText(i, name);
                }
                i++;
            }
            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int countColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "event_count");
            ArrayList counts = new ArrayList();
            while (statement.step()) {
                // A NULL name column yields a null name; the count is read as a long and cast to
                // int, so values outside int range wrap.
                counts.add(new EventCount(statement.isNull(nameColumn) ? null : statement.getText(nameColumn), (int) statement.getLong(countColumn)));
            }
            return counts;
        } finally {
            statement.close();
        }
    }
}
