/*
 * Zero-argument callback with three branches keyed by kind. Each branch casts the captured target
 * to that branch's type, hands it to a static helper and returns the result.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl;
import androidx.compose.runtime.retain.RetainedEffectKt;

import f50.l;

public final class c_2 implements f50.a_2 {
    public final Object c;
    // Selects the call made by invoke()
    public final int b;

    public c_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (b) {
            case 0:
                return AbstractClickableNode.b((AbstractClickableNode) c);
            // Kind 1 expects c to be an InputMethodManagerImpl. Kinds 2 and above all take the
            // default branch and treat c as l.
            case 1:
                return InputMethodManagerImpl.a((InputMethodManagerImpl) c);
            default:
                return RetainedEffectKt.d((l) c);
        }
    }
}
