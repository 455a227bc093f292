/*
 * Suspend lambda that delivers a captured value to the ResultHandler's listener through onSuccess
 * and returns Unit. create returns a new instance with the same owner and value but the given
 * continuation. invoke creates that instance and immediately runs its body with Unit as the resume
 * value.
 */
package app.session;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SuccessCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionManager.ResultHandler owner;
    public final Object value;

    public SuccessCallbackCoroutine(SessionManager.ResultHandler owner, Object value, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation) new SuccessCallbackCoroutine(this.owner, this.value, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuccessCallbackCoroutine) (Object) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown first, so onSuccess is reached only on a normal resume.
        ResultKt.throwOnFailure(result);
        this.owner.listener.onSuccess(this.value);
        return Unit.INSTANCE;
    }
}
