/*
 * Stateless one-argument function that casts its argument to TextFieldValue and returns
 * TextFieldSelectionManager.a of it.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.text.input.TextFieldValue;

import functions.UnaryFunction;

public final class n2_2 implements UnaryFunction {
    @Override
    public final Object invoke(Object value) {
        return TextFieldSelectionManager.a((TextFieldValue) value);
    }
}
