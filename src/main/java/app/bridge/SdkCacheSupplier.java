/*
 * Zero-argument function that returns the result of s9_2.c on every call.
 */
package app.bridge;

import com.inmobi.media.s9_2;

import functions.NullaryFunction;

public final class SdkCacheSupplier implements NullaryFunction {

    @Override
    public final Object invoke() {
        return s9_2.c();
    }
}
