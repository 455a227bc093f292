/*
 * One-argument l function that binds its argument to a stored target through one of two static
 * helpers chosen by classId.
 */
package androidx.compose.runtime;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.SQLiteStatement;

public final class QueryBinder implements f50.l {
    public final int classId;
    public final Object target;

    public QueryBinder(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // classId 0 treats the target as a ControlledComposition and passes the argument uncast.
        // Other values require a RoomSQLiteQuery target and an SQLiteStatement argument.
        switch (this.classId) {
            case 0:
                return Recomposer.d((ControlledComposition) this.target, obj);
            default:
                return RoomSQLiteQuery.a((RoomSQLiteQuery) this.target, (SQLiteStatement) obj);
        }
    }
}
