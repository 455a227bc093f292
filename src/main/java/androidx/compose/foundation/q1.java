/*
 * One-argument callback. Kind 0 reads a CompositionLocalAccessorScope through OverscrollKt.a, and
 * any other kind passes the argument as a List to LazyStaggeredGridState.b.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;

import f50.l;

public final class q1 implements l {
    // Selects the call made by invoke()
    public final int b;

    public q1(int kind) {
        this.b = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (b) {
            case 0:
                return OverscrollKt.a((androidx.compose.runtime.CompositionLocalAccessorScope) o);
            default:
                return LazyStaggeredGridState.b((java.util.List) o);
        }
    }
}
