/*
 * Zero-argument function that returns the result of bp_2.a on every call.
 */
package app.bridge;

import com.inmobi.media.bp_2;

import functions.NullaryFunction;

public final class SdkBuilderSupplier implements NullaryFunction {

    @Override
    public final Object invoke() {
        return bp_2.a();
    }
}
