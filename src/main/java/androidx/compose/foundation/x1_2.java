/*
 * Placement callback that captures an offset, a width and a Placeable, then passes them with the
 * PlacementScope argument to ScrollNode.c.
 */
package androidx.compose.foundation;

import androidx.compose.ui.layout.Placeable;

import f50.l;

public final class x1_2 implements l {
    public final Placeable b;
    public final int d;
    public final int c;

    /**
     * The constructor takes (offset, width, placeable), but ScrollNode.c receives them as (offset,
     * placeable, width).
     */
    public x1_2(int offset, int width, Placeable placeable) {
        this.b = placeable;
        this.c = offset;
        this.d = width;
    }

    @Override
    public final Object invoke(Object o) {
        int i = this.d;
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) o;
        return ScrollNode.c(c, b, i, placementScope);
    }
}
