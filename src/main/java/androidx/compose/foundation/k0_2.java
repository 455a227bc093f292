/*
 * Consumer that only null-checks its argument, plus a helper that records a boolean inspector
 * property.
 */
package androidx.compose.foundation;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;

import sx.o;

import xx.b_2;

public final class k0_2 implements o.a_2 {
    @Override
    public final void invoke(Object obj) {
        // null check on the argument
        ((b_2) obj).getClass();
    }

    /**
     * Stores z, boxed, under name in valueElementSequence and returns inspectorInfo's properties,
     * not the sequence it was given.
     */
    public static ValueElementSequence a(boolean z, ValueElementSequence valueElementSequence, String name, InspectorInfo inspectorInfo) {
        valueElementSequence.set(name, Boolean.valueOf(z));
        return inspectorInfo.getProperties();
    }
}
