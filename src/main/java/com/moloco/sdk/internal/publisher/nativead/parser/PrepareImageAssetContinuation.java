/*
 * Holds the suspended state of prepareImageAsset so a coroutine can resume it. It keeps the image
 * asset being prepared, the value the call resumes with and a state word whose sign bit marks a
 * resume.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.internal.publisher.nativead.model.NativeAdAssets;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.IntCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.parser.PrepareNativeAssetsKt", f = "PrepareNativeAssets.kt", l = {113}, m = "prepareImageAsset")
public final class PrepareImageAssetContinuation extends ContinuationImpl {
    // Image asset under preparation, saved here so that it is still at hand after the suspension.
    public NativeAdAssets.NativeAssetGroup.ImageAsset asset;
    public Object result;
    public int resultState;

    public PrepareImageAssetContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the MIN_VALUE sign bit, the Kotlin coroutine flag for a resume. For example, a
        // state of 1 becomes -2147483647.
        this.resultState |= IntCompanionObject.MIN_VALUE;
        // Re-enters prepareImageAsset with this continuation and passes back whatever it returns,
        // including a suspend marker if it suspends again.
        return PrepareNativeAssetsKt.prepareImageAsset(null, null, this);
    }
}
