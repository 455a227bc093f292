/*
 * Completion callback taking a cause that releases the held attributes from the manager's registry
 * only when the cause is a CancellationException. Any other cause, including null, does nothing.
 * It always returns Unit.
 */
package app.cleanup;

import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class RequestCancelCleanup implements Function1 {
    public final RequestManager manager;
    public final Map attributes;

    public RequestCancelCleanup(RequestManager manager, Map attributes) {
        this.manager = manager;
        this.attributes = attributes;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object cause) {
        // instanceof is false for null, so a normal completion with no cause skips the release.
        if (cause instanceof CancellationException) {
            manager.registry.release(attributes);
        }
        return Unit.INSTANCE;
    }
}
