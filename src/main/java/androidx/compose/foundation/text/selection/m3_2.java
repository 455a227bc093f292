/*
 * Stateless zero-argument function that returns TextSelectionColorsKt.a on each call.
 */
package androidx.compose.foundation.text.selection;

import functions.NullaryFunction;

public final class m3_2 implements NullaryFunction {
    @Override
    public final Object invoke() {
        return TextSelectionColorsKt.a();
    }
}
