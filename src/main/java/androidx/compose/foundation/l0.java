/*
 * Three-argument callback that holds clickable settings: an enabled flag, a label, a role, a
 * content description, three callbacks and a long-click flag. On invoke it casts its arguments to
 * a Modifier, a Composer and a boxed int, then passes everything to ClickableKt.c.
 */
package androidx.compose.foundation;

import androidx.compose.ui.semantics.Role;

import f50.q;

public final class l0 implements q {
    public final String c;
    public final String e;
    public final Role d;
    public final boolean h;
    public final f50.a_2 g;
    public final boolean b;
    public final f50.a_2 i;
    public final f50.a_2 f;

    /**
     * The parameter order differs from the field letters, and ClickableKt.c receives the fields in
     * letter order b to i, so onDoubleClick lands in i and hasOnLongClick in h. Reorder with care.
     */
    public l0(boolean enabled, String label, Role role, f50.a_2 onClick, f50.a_2 onLongClick, f50.a_2 onDoubleClick, String contentDescription, boolean hasOnLongClick) {
        this.b = enabled;
        this.c = label;
        this.d = role;
        this.e = contentDescription;
        this.f = onClick;
        this.g = onLongClick;
        this.h = hasOnLongClick;
        this.i = onDoubleClick;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) o1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o2;
        int intValue = ((Integer) o3).intValue();
        return ClickableKt.c(b, c, d, e, f, g, h, i, modifier, composer, intValue);
    }
}
