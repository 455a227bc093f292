/*
 * Forwards four edge coordinates to CursorAnchorInfo.Builder.addVisibleLineBounds, adding one
 * visible line's bounds to the builder in place.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.CursorAnchorInfo;

public final class b0_2 {

    public static final void a(final android.view.inputmethod.CursorAnchorInfo.Builder builder,
            final float left, final float top, final float right, final float bottom) {

        builder.addVisibleLineBounds(left, top, right, bottom);

        return;
    }
}
