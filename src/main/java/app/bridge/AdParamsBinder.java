/*
 * Adapts a two-argument function call to xi_2.a, casting the first argument to String and the
 * second to Map.
 */
package app.bridge;

import com.inmobi.media.xi_2;

import functions.BinaryFunction;

import java.util.Map;

public final class AdParamsBinder implements BinaryFunction {

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return xi_2.a((String) arg1, (Map) arg2);
    }
}
