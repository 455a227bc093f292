/*
 * Two-argument p function that holds a block and a changed value and forwards them to EffectsKt.a.
 */
package androidx.compose.runtime;

import f50.p;

public final class EffectsInvoker implements p {

    public final int changed;

    public final p block;

    public EffectsInvoker(int changed, p block) {
        this.block = block;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer argument and the unboxed Integer follow the stored fields in the call.
        return EffectsKt.a(this.block, this.changed, (Composer) obj, ((Integer) obj2).intValue());
    }
}
