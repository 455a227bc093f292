/*
 * Holds the suspended state of NativeAdLoader.prepareAssets, keeping only a label and the resume
 * result. On resume it stores the result, sets the sign bit of label to mark the call as a
 * resumption, and calls prepareAssets with itself, returning that value without wrapping it in
 * kotlin.Result.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = 289, m = "prepareAssets-8Mi8wO0")
public final class PrepareAssetsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final NativeAdLoader owner;

    public PrepareAssetsContinuation(NativeAdLoader owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.prepareAssets(null, 0L, this);
    }
}
