/*
 * Zero-argument function that returns the result of Ve.i on every call.
 */
package app.bridge;

import com.inmobi.media.Ve;

import functions.NullaryFunction;

public final class SdkInstanceSupplier implements NullaryFunction {

    @Override
    public final Object invoke() {
        return Ve.i();
    }
}
