/*
 * One-argument callback. Kind 0 passes the captured BasicTooltipState and the
 * DisposableEffectScope argument to BasicTooltipKt.a. Any other kind passes the captured
 * TextFieldDecoratorModifierNode and the Boolean argument to TextFieldDecoratorModifierNode.u.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;

import f50.l;

public final class u implements l {
    public final Object c;
    // Selects the call made by invoke()
    public final int b;

    public u(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (b) {
            case 0:
                return BasicTooltipKt.a((BasicTooltipState) c, (androidx.compose.runtime.DisposableEffectScope) o);
            default:
                return TextFieldDecoratorModifierNode.u((TextFieldDecoratorModifierNode) c, (Boolean) o);
        }
    }
}
