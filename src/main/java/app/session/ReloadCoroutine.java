/*
 * Suspend lambda that asks the ResultHandler's listener for its loader and reloads the captured
 * request, then returns Unit. create copies the owner and request into a fresh instance bound to
 * the given continuation. invoke builds that instance and runs its body at once with Unit as the
 * resumed value.
 */
package app.session;

import app.requests.Request;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionManager.ResultHandler owner;
    public final Request request;

    public ReloadCoroutine(SessionManager.ResultHandler owner, Request request, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        // A new instance per start keeps each run's continuation separate while the captured owner
        // and request are shared.
        return (Continuation) new ReloadCoroutine(this.owner, this.request, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReloadCoroutine) (Object) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so reload runs only when it starts
        // normally.
        ResultKt.throwOnFailure(result);
        this.owner.listener.getLoader().reload(this.request);
        return Unit.INSTANCE;
    }
}
