/*
 * Three-argument callback that unlocks its mutex for the owner fixed at construction and returns
 * ResultHolder.INSTANCE; the first and third arguments are cast to Throwable and EventHolder, so
 * other types throw before the unlock.
 */
package sync;

import context.EventHolder;

import core.ResultHolder;

import functions.TernaryFunction;

public final class UnlockOnCancel implements TernaryFunction {

    public final Mutex mutex;
    public final Object owner;

    public UnlockOnCancel(Mutex mutex, Object owner) {
        this.mutex = mutex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object cause, Object value, Object context) {
        Throwable throwable = (Throwable) cause;
        EventHolder eventHolder = (EventHolder) context;
        this.mutex.unlock(this.owner);
        return ResultHolder.INSTANCE;
    }
}
