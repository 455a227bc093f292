/*
 * Zero-argument function that returns F5.a on every call.
 */
package app.bridge;

import com.inmobi.media.F5;

import functions.NullaryFunction;

public final class SdkInitSupplier implements NullaryFunction {

    @Override
    public final Object invoke() {
        return F5.a();
    }
}
