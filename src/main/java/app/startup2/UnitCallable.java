package app.startup2;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * call always returns the shared Unit.INSTANCE and does nothing else.
 */
public final class UnitCallable implements Callable {
    @Override
    public final java.lang.Object call() {
        return Unit.INSTANCE;
    }
}
