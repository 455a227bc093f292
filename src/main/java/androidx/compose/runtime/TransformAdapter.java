/*
 * One-argument l function that transforms its argument using a stored target. The three cases are
 * chosen by classId.
 */
package androidx.compose.runtime;

import androidx.room.RoomConnectionManager;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class TransformAdapter implements f50.l {
    public final int classId;
    public final Object target;

    public TransformAdapter(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // classId 0 expects a MovableContentStateReference argument, and 1 expects a
        // SupportSQLiteDatabase.
        switch (this.classId) {
            case 0:
                return MovableContentState.a((MovableContentState) this.target, (MovableContentStateReference) obj);
            case 1:
                return RoomConnectionManager.a((RoomConnectionManager) this.target, (SupportSQLiteDatabase) obj);
            // Every other classId wraps the target and the l argument in a new x50.a_2, giving a
            // fresh object per call.
            default:
                x50.b_2 owner = (x50.b_2) this.target;
                f50.l function = (f50.l) obj;
                return new x50.a_2(owner, function);
        }
    }
}
