/*
 * One-argument callback that pairs a captured value with its argument. Kind 0 treats c as a String
 * and applies it to the semantics receiver through CanvasKt.b. Other kinds pass c as a Collection,
 * with the List argument, to SnapshotStateList.d.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import f50.l;

public final class i0_2 implements l {
    public final Object c;
    // Selects the call made by invoke()
    public final int b;

    public i0_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke(Object o) {
        switch (b) {
            case 0:
                return CanvasKt.b((String) c, (SemanticsPropertyReceiver) o);
            default:
                return SnapshotStateList.d((java.util.Collection) c, (java.util.List) o);
        }
    }
}
