/*
 * Three-argument callback that releases one permit of its semaphore on each call and returns
 * ResultHolder.INSTANCE.
 */
package sync;

import context.EventHolder;

import core.ResultHolder;

import functions.TernaryFunction;

public final class ReleaseHandler implements TernaryFunction {
    public final Semaphore semaphore;

    public ReleaseHandler(Semaphore semaphore) {
        this.semaphore = semaphore;
    }

    @Override
    public final Object invoke(Object cause, Object value, Object context) {
        Throwable throwable = (Throwable) cause;
        ResultHolder resultHolder = (ResultHolder) value;
        EventHolder eventHolder = (EventHolder) context;
        // The argument casts come first, so an argument of another type throws before any permit
        // is released.
        this.semaphore.release();
        return ResultHolder.INSTANCE;
    }
}
