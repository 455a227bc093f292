/*
 * Zero-argument function that returns Ve.b on every call.
 */
package app.bridge;

import com.inmobi.media.Ve;

import functions.NullaryFunction;

public final class SdkTokenSupplier implements NullaryFunction {

    @Override
    public final Object invoke() {
        return Ve.b();
    }
}
