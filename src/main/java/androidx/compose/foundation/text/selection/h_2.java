/*
 * Three-argument function that captures a NullaryFunction and an enabled flag. When called with a
 * Modifier, a Composer and an Integer of bits, it forwards all five to
 * AndroidSelectionHandles_androidKt.f.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import functions.NullaryFunction;
import functions.TernaryFunction;

public final class h_2 implements TernaryFunction {
    public final NullaryFunction content;
    public final boolean enabled;

    /**
     * The constructor takes the flag before the function, the reverse of the order used when
     * forwarding.
     */
    public h_2(boolean enabled, NullaryFunction function) {
        this.content = function;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object modifierObj, Object composerObj, Object bitsObj) {
        Modifier modifier = (Modifier) modifierObj;
        Composer composer = (Composer) composerObj;
        int bits = (Integer) bitsObj;
        return AndroidSelectionHandles_androidKt.f(content, enabled, modifier, composer, bits);
    }
}
