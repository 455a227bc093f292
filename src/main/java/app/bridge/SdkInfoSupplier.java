/*
 * Zero-argument function that returns Oi.a on every call.
 */
package app.bridge;

import com.inmobi.media.Oi;

import functions.NullaryFunction;

public final class SdkInfoSupplier implements NullaryFunction {

    @Override
    public final Object invoke() {
        return Oi.a();
    }
}
