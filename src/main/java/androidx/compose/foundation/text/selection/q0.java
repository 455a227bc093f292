/*
 * One-argument function over one owner. Kind 0 passes a SelectionManager owner and a
 * DisposableEffectScope argument to SelectionContainerKt.a, and any other kind passes a va_2 owner
 * and an i6_2 argument to va_2.a.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.DisposableEffectScope;

import com.inmobi.media.i6_2;
import com.inmobi.media.va_2;

import functions.UnaryFunction;

public final class q0 implements UnaryFunction {
    public final int kind;
    public final Object owner;

    public q0(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return SelectionContainerKt.a((SelectionManager) this.owner, (DisposableEffectScope) value);
            default:
                return va_2.a((va_2) this.owner, (i6_2) value);
        }
    }
}
