/*
 * Suspend block that reports a failed ad load by calling the publisher listener's onAdLoadFailed
 * with the captured error and ad response. It does no other work and returns Unit.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.AdLoadError;
import com.moloco.sdk.internal.ortb.model.AdResponse;
import com.moloco.sdk.internal.publisher.AdLoadListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader$fireAdLoadFailedEventOnUiThread$2", f = "NativeAdLoader.kt", l = {}, m = "invokeSuspend")
public final class FireAdLoadFailedEventAction extends SuspendLambda implements Function2 {
    public final AdLoadError error;
    public final AdResponse response;
    public final AdLoadListener publisherListener;

    public FireAdLoadFailedEventAction(AdLoadListener publisherListener, AdLoadError error, AdResponse response, Continuation<? super FireAdLoadFailedEventAction> continuation) {
        super(2, (Continuation) continuation);
        this.publisherListener = publisherListener;
        this.error = error;
        this.response = response;
    }

    // Each call makes a new instance with the same listener, error and response, bound to the
    // given continuation; the scope argument is not used.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AdLoadError error = this.error;
        AdResponse response = this.response;
        return (Continuation<Unit>) (Continuation) new FireAdLoadFailedEventAction(this.publisherListener, error, response, (Continuation) continuation);
    }

    // Creates a fresh instance and runs its body right away, so the listener is called on whatever
    // thread runs this invoke.
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FireAdLoadFailedEventAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the block is resumed with a failure, the exception is thrown here and the listener is
        // never called.
        ResultKt.throwOnFailure(obj);
        AdLoadError error = this.error;
        AdResponse response = this.response;
        this.publisherListener.onAdLoadFailed(error, response);
        return Unit.INSTANCE;
    }
}
