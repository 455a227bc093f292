/*
 * Suspend lambda that passes its captured Request to Dispatcher.Listener.dispatch and returns
 * Unit. create builds a copy holding the same listener and request but tied to the supplied
 * continuation. invoke calls create and then runs invokeSuspend with Unit, so the dispatch happens
 * on the first resume.
 */
package app.session;

import app.dispatch.Dispatcher;
import app.requests.Request;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RequestDispatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Dispatcher.Listener owner;
    public final Request request;

    public RequestDispatchCoroutine(Dispatcher.Listener owner, Request request, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation) new RequestDispatchCoroutine(this.owner, this.request, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RequestDispatchCoroutine) (Object) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, and in that case dispatch is never called.
        ResultKt.throwOnFailure(result);
        this.owner.dispatch(this.request);
        return Unit.INSTANCE;
    }
}
