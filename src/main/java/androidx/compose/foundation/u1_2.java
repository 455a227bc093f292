/*
 * Applies ProgressSemanticsKt.b to the semantics receiver it is given and returns the result,
 * holding no state of its own.
 */
package androidx.compose.foundation;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import f50.l;

public final class u1_2 implements l {
    @Override // f50.l
    public final Object invoke(Object obj) {
        return ProgressSemanticsKt.b((SemanticsPropertyReceiver) obj);
    }
}
