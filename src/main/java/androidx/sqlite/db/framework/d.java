package androidx.sqlite.db.framework;

import lambdas.NullaryFunction;

/**
 * No-argument function that returns what FrameworkSQLiteDatabase.d produces.
 */
public final class d implements NullaryFunction {
    @Override
    public final Object invoke() {
        return FrameworkSQLiteDatabase.d();
    }
}
