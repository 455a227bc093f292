/*
 * Suspend lambda that reports a captured value to a Dispatcher.Listener through onSuccess, then
 * returns Unit. create builds a fresh instance around the same listener and value for the supplied
 * continuation. invoke chains create and invokeSuspend, passing Unit, so the callback runs right
 * away.
 */
package app.session;

import app.dispatch.Dispatcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SuccessNotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Dispatcher.Listener owner;
    public final Object value;

    public SuccessNotifyCoroutine(Dispatcher.Listener owner, Object value, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation) new SuccessNotifyCoroutine(this.owner, this.value, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuccessNotifyCoroutine) (Object) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws the stored exception if the result holds a failure, which skips the onSuccess
        // call.
        ResultKt.throwOnFailure(result);
        this.owner.onSuccess(this.value);
        return Unit.INSTANCE;
    }
}
