/*
 * Sets the given Context on an AudioTrack.Builder, changing the builder in place and returning
 * nothing.
 */
package androidx.compose.foundation.text.input.internal;

import android.content.Context;
import android.media.AudioTrack;

public final class g0_2 {

    public static final void b(final AudioTrack.Builder builder, final Context context) {

        builder.setContext(context);

        return;
    }
}
