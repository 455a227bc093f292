/*
 * Holds two objects for either of two uses: as a future resolver it passes them with the completer
 * to CoroutineAdapterKt.a, and as a message supplier it builds a log line about storing an ad in
 * the cache.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import adcache.Ad2;
import adcache.AdCache;

import messages.MessageSupplier;

import tasks.SizeChangeTask;

// Shared by two callers: the fields hold different types depending on which interface is used.
public final class a_2 implements CallbackToFutureAdapter.Resolver, MessageSupplier {
    public final Object coroutineScope;
    public final Object adRequest;

    public a_2(Object coroutineScope, Object adRequest) {
        this.coroutineScope = coroutineScope;
        this.adRequest = adRequest;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CoroutineAdapterKt.a((SizeChangeTask) coroutineScope, adRequest, completer);
    }

    @Override
    public Object get() {
        AdCache cache = (AdCache) coroutineScope;
        Ad2 ad = (Ad2) adRequest;
        // The second value is the cache's size for the ad's format; both go through %s, so a null
        // value prints as "null".
        Object[] args = new Object[]{ad, cache.sizeOf(ad.adsFormat)};
        return String.format("Store ad (%s, size - %s)", args);
    }
}
