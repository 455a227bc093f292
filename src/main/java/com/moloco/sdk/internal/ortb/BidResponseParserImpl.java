/*
 * Suspend block that decodes a bid response payload with the parser's Json, passes the decoded
 * value through BidResponseProcessor and wraps the outcome in an SdkResult. create copies the
 * captured parser and payload into a fresh instance bound to a new continuation, and invoke runs
 * that instance at once.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.SdkResult;
import com.moloco.sdk.internal.ortb.model.BidResponse;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

@DebugMetadata(c = "com.moloco.sdk.internal.ortb.BidResponseParserImpl$invoke$2", f = "BidResponseParser.kt", l = {}, m = "invokeSuspend")
public final class BidResponseParserImpl extends SuspendLambda implements Function2 {
    public final JsonBidResponseParser parser;
    public final String payload;

    public BidResponseParserImpl(JsonBidResponseParser parser, String payload, Continuation<? super BidResponseParserImpl> continuation) {
        super(2, (Continuation) continuation);
        this.parser = parser;
        this.payload = payload;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BidResponseParserImpl(this.parser, this.payload, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BidResponseParserImpl) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before any decoding starts.
        ResultKt.throwOnFailure(obj);
        Object result;
        try {
            Json json = this.parser.json;
            BidResponse response = BidResponseProcessor.process(json.decodeFromString(BidResponse.Companion.serializer(), this.payload));
            result = new SdkResult.Success<>(response);
        } catch (f60.c_2 e) {
            result = new SdkResult.Failure<>(new BidResponseParseError.DecodingFailure(e.b));
        } catch (CancellationException e2) {
            throw e2;
        } catch (Exception e3) {
            result = new SdkResult.Failure<>(new BidResponseParseError.ExceptionFailure(e3));
        }

        return result;
    }
}
