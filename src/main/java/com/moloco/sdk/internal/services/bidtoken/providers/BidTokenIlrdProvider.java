/*
 * Returns the ILRD data held by the shared IlrdInfo in the service registry, read again on each
 * call.
 */
package com.moloco.sdk.internal.services.bidtoken.providers;

import com.moloco.sdk.internal.ilrd.IlrdInfo;
import com.moloco.sdk.service_locator.ServiceRegistry;

import kotlin.jvm.functions.Function0;

// Supplies ILRD data from the service locator.
public final class BidTokenIlrdProvider implements Function0 {
    @Override
    public final Object invoke() {
        // getValue on the lazy registry entry creates IlrdInfo on first use and reuses it
        // afterwards.
        return ((IlrdInfo) ServiceRegistry.ilrdInfo.getValue()).data;
    }
}
