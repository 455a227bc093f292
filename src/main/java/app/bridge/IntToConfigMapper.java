/*
 * Unboxes an Integer argument and returns l6_2.a of it; a null argument throws
 * NullPointerException.
 */
package app.bridge;

import com.inmobi.media.l6_2;

import functions.UnaryFunction;

public final class IntToConfigMapper implements UnaryFunction {

    @Override
    public final Object invoke(Object obj) {
        return l6_2.a(((Integer) obj).intValue());
    }
}
