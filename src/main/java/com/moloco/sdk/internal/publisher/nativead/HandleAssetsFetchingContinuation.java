/*
 * Holds the suspended state of NativeAdLoader.handleAssetsFetching: the resume result, a label,
 * and slots for the assets, listener and ad response. On resume it stores the result, marks label
 * with its sign bit and re-enters handleAssetsFetching with itself as the continuation.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.ortb.model.AdResponse;
import com.moloco.sdk.internal.publisher.AdLoadListener;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = {192, 205, 212}, m = "handleAssetsFetching-yxL6bBk")
public final class HandleAssetsFetchingContinuation extends ContinuationImpl {
    public Object assets;
    public AdLoadListener listener;
    public int label;
    public AdResponse response;
    public Object result;
    public final NativeAdLoader owner;

    public HandleAssetsFetchingContinuation(NativeAdLoader owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.handleAssetsFetching(null, null, null, 0L, this);
        // A COROUTINE_SUSPENDED marker passes through as is; any other value is boxed in
        // kotlin.Result for the caller.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
    }
}
