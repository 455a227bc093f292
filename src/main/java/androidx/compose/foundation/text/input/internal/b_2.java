/*
 * Wraps AndroidLegacyPlatformTextInputServiceAdapter$startInput$2$1$1.h as a one-argument function
 * whose argument is cast to Long.
 */
package androidx.compose.foundation.text.input.internal;

import functions.UnaryFunction;

public final class b_2 implements UnaryFunction {

    @Override
    public final Object invoke(final Object value) {
        return AndroidLegacyPlatformTextInputServiceAdapter$startInput$2$1$1.h((Long) value);
    }
}
