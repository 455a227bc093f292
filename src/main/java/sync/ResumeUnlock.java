/*
 * Three-argument callback that records the lock state's owner as the mutex's owner, then unlocks
 * the mutex on behalf of that owner and returns ResultHolder.INSTANCE.
 */
package sync;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import context.EventHolder;

import core.ResultHolder;

import functions.TernaryFunction;

public final class ResumeUnlock implements TernaryFunction {
    public final Mutex mutex;
    public final Mutex.LockState state;

    public ResumeUnlock(Mutex mutex, Mutex.LockState lockState) {
        this.mutex = mutex;
        this.state = lockState;
    }

    @Override
    public final Object invoke(Object cause, Object value, Object context) {
        Throwable throwable = (Throwable) cause;
        ResultHolder resultHolder = (ResultHolder) value;
        EventHolder eventHolder = (EventHolder) context;
        AtomicReferenceFieldUpdater ownerUpdater = Mutex.ownerUpdater;
        // The owner field is written through the atomic updater before unlock runs, so unlock is
        // called with that owner already recorded.
        ownerUpdater.set(this.mutex, this.state.owner);
        this.mutex.unlock(this.state.owner);
        return ResultHolder.INSTANCE;
    }
}
