/*
 * Zero-argument function that returns a fresh F5.D result on each call and caches nothing.
 */
package app.bridge;

import com.inmobi.media.F5;

import functions.NullaryFunction;

public final class InMobiDataSupplier implements NullaryFunction {

    @Override
    public final Object invoke() {
        return F5.D();
    }
}
