/*
 * Zero-argument callback that runs one of two static calls on a captured target when invoked. The
 * kind code fixed at construction picks the call.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.retain.RetainedEffectKt;

import f50.l;

public final class a_2 implements f50.a_2 {
    /**
     * Cast on each invoke to the type the chosen branch expects, so a target of the wrong type
     * throws ClassCastException.
     */
    public final Object c;
    // Selects the call made by invoke()
    public final int b;

    public a_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls into AbstractClickableNode; every other value, not only 1, takes the
        // RetainedEffectKt.c branch.
        switch (b) {
            case 0:
                return AbstractClickableNode.a((AbstractClickableNode) c);
            default:
                return RetainedEffectKt.c((l) c);
        }
    }
}
