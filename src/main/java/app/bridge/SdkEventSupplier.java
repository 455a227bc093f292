/*
 * Zero-argument function that returns Ve.e on every call.
 */
package app.bridge;

import com.inmobi.media.Ve;

import functions.NullaryFunction;

public final class SdkEventSupplier implements NullaryFunction {

    @Override
    public final Object invoke() {
        return Ve.e();
    }
}
