/*
 * Groups small helpers: a factory that returns a fresh t on each call, a consumer that only
 * null-checks its argument, and two static helpers, one for inspector properties and one for
 * length arithmetic.
 */
package androidx.compose.foundation;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

import is.t;
import is.v_2;

import sx.o;

import xx.b_2;

public final class d1 implements v_2, o.a_2 {
    @Override
    public final Object a() {
        return new t<>();
    }

    @Override
    public final void invoke(Object obj) {
        // null check on the argument
        ((b_2) obj).getClass();
    }

    /**
     * Stores f as a boxed Dp under name, then returns inspectorInfo's property sequence rather
     * than the one it just wrote to.
     */
    public static ValueElementSequence c(float f, ValueElementSequence valueElementSequence, String name, InspectorInfo inspectorInfo) {
        valueElementSequence.set(name, Dp.box_impl(f));
        return inspectorInfo.getProperties();
    }

    /**
     * Adds the number of characters in i's decimal form to intValue, and the minus sign counts:
     * b(-42, 5) gives "-42" of length 3 plus 5, so 8.
     */
    public static int b(int i, int intValue) {
        return String.valueOf(i).length() + intValue;
    }
}
