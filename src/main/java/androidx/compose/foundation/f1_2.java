/*
 * Zero-argument callback. Kind 0 hands the captured MagnifierNode to MagnifierNode.a, and any
 * other kind treats c as f50.a_2 and passes it to ModalBottomSheetKt.o.
 */
package androidx.compose.foundation;

import androidx.compose.material.ModalBottomSheetKt;

public final class f1_2 implements f50.a_2 {
    public final Object c;
    // Selects the call made by invoke()
    public final int b;

    public f1_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (b) {
            case 0:
                return MagnifierNode.a((MagnifierNode) c);
            default:
                return ModalBottomSheetKt.o((f50.a_2) c);
        }
    }
}
