/*
 * Zero-argument a_2 function whose invoke returns whatever RippleThemeKt.a() produces.
 */
package androidx.compose.material.ripple;

import f50.a_2;

public final class RippleThemeProvider implements a_2 {
    @Override
    public final Object invoke() {
        return RippleThemeKt.a();
    }
}
