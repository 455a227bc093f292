/*
 * One-argument function that casts its input to Fi and returns xi_2.b of it.
 */
package app.bridge;

import com.inmobi.media.Fi;
import com.inmobi.media.xi_2;

import functions.UnaryFunction;

public final class InMobiFrameMapper implements UnaryFunction {

    @Override
    public final Object invoke(Object obj) {
        return xi_2.b((Fi) obj);
    }
}
