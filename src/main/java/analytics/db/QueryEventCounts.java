package analytics.db;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import events.EventCount;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Set;

public final class QueryEventCounts implements Function1 {
    public final String $_sql;
    public final Set $names;

    public QueryEventCounts(String sql, Set names) {
        this.$_sql = sql;
        this.$names = names;
    }

    @Override
    public final Object invoke(Object connection) {
        Set names = this.$names;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.$_sql);
        try {
            // Parameters are 1-based and bound in the set's iteration order. The SQL must hold
            // exactly one placeholder per name.
            int i = 1;
            for (Object element : names) {
                String name = (String) element;
                if (name == null) {
                    statement.bindNull(i);
                } else {
                    statement.bindText(i, name);
                }
                i++;
            }
            // Throws if the result lacks either column.
            int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "event_count");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                // A null name stays null. The count is read as a long and narrowed to int, so
                // values outside int range wrap.
                arrayList.add(new EventCount((String) (statement.isNull(columnIndexOrThrow) ? null : statement.getText(columnIndexOrThrow)), (int) statement.getLong(columnIndexOrThrow2)));
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
