/*
 * Holds the suspended state of prepareNativeAssets so a coroutine can resume it. It keeps the raw
 * assets, their list, the timeout in milliseconds, the value it resumes with and a state word
 * whose sign bit marks a resume.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.IntCompanionObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.parser.PrepareNativeAssetsKt", f = "PrepareNativeAssets.kt", l = {37, 58}, m = "prepareNativeAssets-exY8QGI")
public final class PrepareNativeAssetsContinuation extends ContinuationImpl {
    public Object assets;
    // Asset list saved across a suspension, next to the assets object itself.
    public List assetList;
    public Object result;
    public int resultState;
    public long timeoutMillis;

    public PrepareNativeAssetsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the MIN_VALUE sign bit, which flags a resume. For example, a state of 2 becomes
        // -2147483646.
        this.resultState |= IntCompanionObject.MIN_VALUE;
        // Re-enters prepareNativeAssets with this continuation and returns its result or its
        // suspend marker.
        return PrepareNativeAssetsKt.prepareNativeAssets(null, null, 0L, this);
    }
}
