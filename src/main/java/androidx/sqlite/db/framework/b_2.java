/*
 * Four-argument function that keeps a SupportSQLiteQuery and, on invoke, casts the database,
 * cursor driver, edit table name and SQLiteQuery before passing all five to
 * FrameworkSQLiteDatabase.i.
 */
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import lambdas.QuadFunction;

public final class b_2 implements QuadFunction {
    /**
     * Set once at construction and passed as the first argument on every invoke.
     */
    public final SupportSQLiteQuery query;

    public b_2(SupportSQLiteQuery query) {
        this.query = query;
    }

    @Override
    public final Object invoke(Object db, Object masterQuery, Object editTable, Object sqLiteQuery) {
        return FrameworkSQLiteDatabase.i(this.query, (SQLiteDatabase) db, (SQLiteCursorDriver) masterQuery, (String) editTable, (SQLiteQuery) sqLiteQuery);
    }
}
