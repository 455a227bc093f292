/*
 * Continuation for SessionManager.loadSettings. On resume it saves the incoming result, flags
 * label with its sign bit and calls loadSettings(null, this). A COROUTINE_SUSPENDED outcome passes
 * straight back up, and any finished outcome is wrapped by SessionManager.boxResult.
 */
package app.session;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSettingsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SessionManager owner;

    public LoadSettingsContinuation(SessionManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE only adds the sign bit, so the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.loadSettings(null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return SessionManager.boxResult(outcome);
    }
}
