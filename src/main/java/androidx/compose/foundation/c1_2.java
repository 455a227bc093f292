/*
 * Three-argument callback that holds an interaction source and an indication. On invoke it casts
 * the arguments to a Modifier, a Composer and a boxed int, then passes them with the held pair to
 * IndicationKt.b.
 */
package androidx.compose.foundation;

import f50.q;

public final class c1_2 implements q {
    public final androidx.compose.foundation.interaction.InteractionSource c;
    public final Indication b;

    public c1_2(androidx.compose.foundation.interaction.InteractionSource interactionSource, Indication indication) {
        this.b = indication;
        this.c = interactionSource;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) o1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o2;
        // The third argument must be a non-null Integer, because unboxing a null throws
        // NullPointerException.
        int intValue = ((Integer) o3).intValue();
        return IndicationKt.b(b, c, modifier, composer, intValue);
    }
}
