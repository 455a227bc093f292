/*
 * Holds two unrelated one-argument functions behind a mode switch: mode 0 passes its argument
 * uncast to AnchoredDraggableKt.e, and any other mode treats it as a SemanticsPropertyReceiver for
 * ProgressIndicatorKt.g.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import functions.UnaryFunction;

public final class SemanticsOrAnchorFunction implements UnaryFunction {
    public final int mode;

    public SemanticsOrAnchorFunction(int mode) {
        this.mode = mode;
    }

    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // This branch does no cast, so any object type reaches e unchanged.
                return AnchoredDraggableKt.e(obj);
            default:
                // Every mode other than 0, such as 1, lands here and requires a
                // SemanticsPropertyReceiver, or the cast throws.
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                return ProgressIndicatorKt.g(receiver);
        }
    }
}
