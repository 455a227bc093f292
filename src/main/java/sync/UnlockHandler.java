/*
 * One-argument callback that unlocks its mutex for the owner held in its lock state, whatever
 * cause it receives, null included, and returns ResultHolder.INSTANCE.
 */
package sync;

import core.ResultHolder;

import functions.UnaryFunction;

public final class UnlockHandler implements UnaryFunction {
    public final Mutex mutex;
    public final Mutex.LockState state;

    public UnlockHandler(Mutex mutex, Mutex.LockState lockState) {
        this.mutex = mutex;
        this.state = lockState;
    }

    @Override
    public final Object invoke(Object cause) {
        Throwable throwable = (Throwable) cause;
        this.mutex.unlock(this.state.owner);
        return ResultHolder.INSTANCE;
    }
}
