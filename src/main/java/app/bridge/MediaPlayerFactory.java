/*
 * Static helper that creates a new MediaPlayer bound to the given Context on every call.
 */
package app.bridge;

import android.content.Context;
import android.media.MediaPlayer;

public final class MediaPlayerFactory {

    public static MediaPlayer create(Context context) {
        return new MediaPlayer(context);
    }
}
