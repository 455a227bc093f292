/*
 * Holds the suspended state of NativeAdLoader.fetchAssets: the result it is resumed with, a label,
 * and slots for the ad unit id, event and loader. On resume it stores the result, sets the sign
 * bit of label to mark a resumed call, and re-enters fetchAssets with itself, returning that
 * call's value unwrapped.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.acm.AcmEvent;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.NativeAdLoader", f = "NativeAdLoader.kt", l = 242, m = "fetchAssets-8Mi8wO0")
public final class FetchAssetsContinuation extends ContinuationImpl {
    public String adUnitId;
    public AcmEvent acmEvent;
    public int label;
    public NativeAdLoader loader;
    public Object result;
    public final NativeAdLoader owner;

    public FetchAssetsContinuation(NativeAdLoader owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return NativeAdLoader.fetchAssets(this.owner, null, 0L, this);
    }
}
