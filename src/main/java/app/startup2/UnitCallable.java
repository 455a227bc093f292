package app.startup2;

import java.util.concurrent.Callable;

import core.ResultHolder;

/**
 * call always returns the shared ResultHolder.INSTANCE and does nothing else.
 */
public final class UnitCallable implements Callable {
    @Override
    public final java.lang.Object call() {
        return ResultHolder.INSTANCE;
    }
}
