/*
 * Holds the suspended state of NativeAdLoader.load, keeping only a label and the resume result.
 * Resuming stores the result, flags label with its sign bit and calls the owner's load with
 * itself; unless load suspends again, its value is wrapped in kotlin.Result.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = 99, m = "load-BWLJW6A")
public final class LoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final NativeAdLoader owner;

    public LoadContinuation(NativeAdLoader owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.load(null, null, null, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
    }
}
