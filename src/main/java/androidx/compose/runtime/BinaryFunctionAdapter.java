/*
 * Two-argument p function that picks one of three static helpers by the classId fixed at
 * construction and casts both arguments to that helper's parameter types.
 */
package androidx.compose.runtime;

import android.os.Bundle;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.TextLinkStyles;

import com.inmobi.media.Mc;

import f50.p;

public final class BinaryFunctionAdapter implements p {
    public final int classId;

    public BinaryFunctionAdapter(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // classId 0 expects a Composer and an Integer, and 1 expects a SaverScope and
        // TextLinkStyles. Any other value expects a Bundle and a String. Wrong argument types
        // throw ClassCastException.
        switch (this.classId) {
            case 0:
                return ComposableSingletons$CompositionKt.a((Composer) obj, (Integer) obj2);
            case 1:
                return SaversKt.s((SaverScope) obj, (TextLinkStyles) obj2);
            default:
                return Mc.a((Bundle) obj, (String) obj2);
        }
    }
}
