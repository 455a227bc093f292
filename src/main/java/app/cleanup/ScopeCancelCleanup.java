/*
 * Function1 taking a cause that gives the attributes back to manager.registry only on a
 * CancellationException. A null cause or any other exception leaves the registry untouched. The
 * result is always Unit.INSTANCE.
 */
package app.cleanup;

import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ScopeCancelCleanup implements Function1 {
    public final RequestManager manager;
    public final Map attributes;

    public ScopeCancelCleanup(RequestManager manager, Map attributes) {
        this.manager = manager;
        this.attributes = attributes;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object cause) {
        if (cause instanceof CancellationException) {
            manager.registry.release(attributes);
        }
        return Unit.INSTANCE;
    }
}
