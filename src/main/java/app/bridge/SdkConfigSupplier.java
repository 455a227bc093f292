/*
 * Zero-argument function that returns the result of r4_2.a on every call.
 */
package app.bridge;

import com.inmobi.media.r4_2;

import functions.NullaryFunction;

public final class SdkConfigSupplier implements NullaryFunction {

    @Override
    public final Object invoke() {
        return r4_2.a();
    }
}
