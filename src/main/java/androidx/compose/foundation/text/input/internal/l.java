/*
 * Wraps ComposeInputMethodManager_androidKt.a as a one-argument function, casting each argument to
 * View.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.View;

import functions.UnaryFunction;

public final class l implements UnaryFunction {

    @Override
    public final Object invoke(final Object value) {
        return ComposeInputMethodManager_androidKt.a((View) value);
    }
}
