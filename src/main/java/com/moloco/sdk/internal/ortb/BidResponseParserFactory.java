/*
 * Builds a JsonBidResponseParser over the shared Json instance, which forces JsonProvider's lazy
 * value on first build.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.JsonProvider;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.json.Json;

public final class BidResponseParserFactory implements Function0 {

    @Override
    public final Object invoke() {
        return new JsonBidResponseParser((Json) JsonProvider.json.getValue());
    }
}
