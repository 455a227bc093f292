/*
 * Three-argument callback that holds clickable settings without a long-click flag. On invoke it
 * casts its arguments to a Modifier, a Composer and a boxed int, then passes them with the held
 * fields to ClickableKt.d.
 */
package androidx.compose.foundation;

import androidx.compose.ui.semantics.Role;

import f50.q;

public final class m0_2 implements q {
    public final String c;
    public final String e;
    public final Role d;
    public final f50.a_2 g;
    public final boolean b;
    public final f50.a_2 h;
    public final f50.a_2 f;

    /**
     * ClickableKt.d receives the fields in letter order b to h, so the content description arrives
     * as e, followed by onClick, onLongClick and onDoubleClick as f, g and h.
     */
    public m0_2(boolean enabled, String label, Role role, f50.a_2 onClick, f50.a_2 onLongClick, f50.a_2 onDoubleClick, String contentDescription) {
        this.b = enabled;
        this.c = label;
        this.d = role;
        this.e = contentDescription;
        this.f = onClick;
        this.g = onLongClick;
        this.h = onDoubleClick;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) o1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o2;
        int intValue = ((Integer) o3).intValue();
        return ClickableKt.d(b, c, d, e, f, g, h, modifier, composer, intValue);
    }
}
