/*
 * Lazy value supplier whose kind picks the work: kind 0 reads the value of an OrtbBid's details,
 * and any other kind builds a new HTTP client from the holder's provider on every call.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.ortb.model.OrtbBid;

import httpclient.HttpClientHolder;

import kotlin.jvm.functions.Function0;

public final class NativeAdSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public NativeAdSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // source must match the kind, an OrtbBid for 0 and an HttpClientHolder otherwise, or the
        // cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((OrtbBid) this.source).details.value;
            default:
                // Client that does not follow any redirects
                return ((HttpClientHolder) this.source).provider.getClient().newBuilder().followSslRedirects(false).followRedirects(false).build();
        }
    }
}
