/*
 * Static helpers over Android text and input classes: one builds a GraphemeClusterSegmentFinder
 * over text measured with a TextPaint. Another asks an InputMethodManager to accept stylus
 * handwriting delegation for a view.
 */
package androidx.compose.foundation.text.input.internal;

import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;
import android.view.View;

public final class j {

    public static final GraphemeClusterSegmentFinder a(final CharSequence text, final TextPaint paint) {

        final GraphemeClusterSegmentFinder finder = new GraphemeClusterSegmentFinder(text, paint);
        return finder;
    }

    /**
     * Empty body, so calling it has no effect.
     */
    public static void b() {}

    public static final void c(final android.view.inputmethod.InputMethodManager manager, final View view) {

        manager.acceptStylusHandwritingDelegation(view);

        return;
    }
}
