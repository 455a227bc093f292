/*
 * Each a() call supplies a new insertion-ordered LinkedHashMap, and invoke only null-checks its
 * argument. The file also offers a hash-combining step.
 */
package androidx.compose.foundation;

import androidx.compose.ui.unit.Dp;

import is.v_2;

import java.util.LinkedHashMap;

import sx.o;

import xx.b_2;

public final class e1_2 implements v_2, o.a_2 {
    @Override
    public final Object a() {
        return new LinkedHashMap<>();
    }

    @Override
    public final void invoke(Object obj) {
        // null check on the argument
        ((b_2) obj).getClass();
    }

    /**
     * One rolling-hash step, (hash of the Dp + intValue) * i; int overflow wraps without error.
     */
    public static int b(float f, int intValue, int i) {
        return (Dp.hashCode_impl(f) + intValue) * i;
    }
}
