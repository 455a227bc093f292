/*
 * Holds the suspended state of the static NativeAdLoader.handleBidParsing, with slots for the bid,
 * event and listener. Resuming stores the result, sets the sign bit of label to flag a resumed
 * call, then calls handleBidParsing with its owner and itself.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.acm.AcmEvent;
import com.moloco.sdk.internal.publisher.AdLoadListener;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {143, 159}, m = "handleBidParsing-BWLJW6A")
public final class HandleBidParsingContinuation extends ContinuationImpl {
    public Object bid;
    public AcmEvent acmEvent;
    public int label;
    public AdLoadListener listener;
    public Object result;
    public final NativeAdLoader owner;

    public HandleBidParsingContinuation(NativeAdLoader owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = NativeAdLoader.handleBidParsing(this.owner, null, null, null, this);
        // Only a real result is wrapped in kotlin.Result; the COROUTINE_SUSPENDED marker is
        // returned unchanged so the suspension still reaches the caller.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
    }
}
