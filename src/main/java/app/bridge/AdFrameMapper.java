/*
 * Adapts a one-argument function call to z7_2.a, casting the argument to xi_2 first.
 */
package app.bridge;

import com.inmobi.media.xi_2;

import functions.UnaryFunction;

public final class AdFrameMapper implements UnaryFunction {

    @Override
    public final Object invoke(Object obj) {
        return com.inmobi.media.z7_2.a((xi_2) obj);
    }
}
