/*
 * One-argument callback in which the kind picks both the argument type and the call: a SurfaceView
 * for kind 0, an Integer for kind 1 and an ImeAction for any other value.
 */
package androidx.compose.foundation;

import android.view.SurfaceView;

import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.ui.text.input.ImeAction;

import f50.l;

public final class e_2 implements l {
    // Selects the call made by invoke()
    public final int b;

    public e_2(int kind) {
        this.b = kind;
    }

    @Override
    public final Object invoke(Object o) {
        // The cast happens only after the branch is chosen, so callers must pair each kind with
        // its argument type or the cast throws ClassCastException.
        switch (b) {
            case 0:
                return AndroidExternalSurface_androidKt.f((SurfaceView) o);
            case 1:
                return LazyGridStateKt.d((Integer) o);
            default:
                return LegacyTextInputMethodRequest.b((ImeAction) o);
        }
    }
}
