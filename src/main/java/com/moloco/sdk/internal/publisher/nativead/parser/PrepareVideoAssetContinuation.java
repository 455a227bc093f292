/*
 * Holds the suspended state of prepareVideoAsset so a coroutine can resume it. It keeps the video
 * asset, the VAST ad, the timeout in milliseconds, the value it resumes with and a state word
 * whose sign bit marks a resume.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.internal.publisher.nativead.model.NativeAdAssets;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastAd;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.IntCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.parser.PrepareNativeAssetsKt", f = "PrepareNativeAssets.kt", l = {148, 155}, m = "prepareVideoAsset-exY8QGI")
public final class PrepareVideoAssetContinuation extends ContinuationImpl {
    public NativeAdAssets.NativeAssetGroup.VideoAsset asset;
    public Object result;
    public int resultState;
    // Timeout in milliseconds, saved so that it still applies after the call resumes.
    public long timeoutMillis;
    // VAST ad saved across a suspension.
    public VastAd vastAd;

    public PrepareVideoAssetContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the MIN_VALUE sign bit to flag a resume. For example, a state of 1 becomes
        // -2147483647.
        this.resultState |= IntCompanionObject.MIN_VALUE;
        // Re-enters prepareVideoAsset with this continuation and returns its result or its suspend
        // marker.
        return PrepareNativeAssetsKt.prepareVideoAsset(null, null, 0L, this);
    }
}
