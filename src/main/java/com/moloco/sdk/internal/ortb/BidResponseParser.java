package com.moloco.sdk.internal.ortb;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interface for parsing ORTB bid responses.
 */
public interface BidResponseParser {
    /**
     * Parses the bid response payload.
     *
     * @param payload The JSON string from the response.
     * @return A result holding the parsed bid response or an error.
     */
    @Nullable
    Object parse(@NotNull String payload, @NotNull ContinuationImpl continuation);
}
