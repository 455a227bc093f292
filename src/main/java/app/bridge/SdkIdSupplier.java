/*
 * Zero-argument function that returns Ve.d on every call.
 */
package app.bridge;

import com.inmobi.media.Ve;

import functions.NullaryFunction;

public final class SdkIdSupplier implements NullaryFunction {

    @Override
    public final Object invoke() {
        return Ve.d();
    }
}
