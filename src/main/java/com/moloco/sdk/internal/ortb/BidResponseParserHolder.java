/*
 * Creates the bid response parser once, on first read of parser, through BidResponseParserFactory.
 */
package com.moloco.sdk.internal.ortb;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class BidResponseParserHolder {

    @NotNull
    public static final Lazy parser = LazyKt.lazy(new BidResponseParserFactory());
}
