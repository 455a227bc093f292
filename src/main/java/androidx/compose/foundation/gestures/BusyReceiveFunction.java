/*
 * Adapts a one-argument function by casting its argument to Long and passing it to the static h of
 * MouseWheelScrollingLogic$busyReceive$2$job$1.
 */
package androidx.compose.foundation.gestures;

import functions.UnaryFunction;

public final class BusyReceiveFunction implements UnaryFunction {
    @Override // functions.UnaryFunction
    public final Object invoke(Object value) {
        return MouseWheelScrollingLogic$busyReceive$2$job$1.h((Long) value);
    }
}
