/*
 * Holds the suspended state of NativeAdLoader.handleOrtbParsing, with slots for the bid and
 * payload. Resuming stores the result, flags label with its sign bit and re-enters
 * handleOrtbParsing with the owner and itself as the continuation.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = 175, m = "handleOrtbParsing-BWLJW6A")
public final class HandleOrtbParsingContinuation extends ContinuationImpl {
    public Object bid;
    public Object payload;
    public int label;
    public Object result;
    public final NativeAdLoader owner;

    public HandleOrtbParsingContinuation(NativeAdLoader owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = NativeAdLoader.handleOrtbParsing(this.owner, null, null, null, this);
        // Non-suspended results come back wrapped in kotlin.Result; a suspension marker is passed
        // up unwrapped so the caller can tell the two apart.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
    }
}
