/*
 * Zero-argument function over one captured owner. Kind 0 treats the owner as an OffsetProvider for
 * AndroidSelectionHandles_androidKt.i, and any other kind casts it to m1_2 and calls m1_2.a.
 */
package androidx.compose.foundation.text.selection;

import functions.NullaryFunction;

public final class b_2 implements NullaryFunction {
    public final int kind;
    public final Object owner;

    public b_2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AndroidSelectionHandles_androidKt.i((OffsetProvider) this.owner);
            default:
                return com.inmobi.media.m1_2.a((com.inmobi.media.m1_2) this.owner);
        }
    }
}
