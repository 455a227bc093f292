/*
 * Dialog click listener that keeps a page origin and its geolocation permission callback, and on
 * click passes both, with the dialog and button index, to bi_2.a.
 */
package app.bridge;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.bi_2;

public final class GeolocationAllowClickListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    /**
     * The origin comes first here, but the callback comes first in the delegate call in onClick.
     */
    public GeolocationAllowClickListener(String str, GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.origin = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        bi_2.a(this.callback, this.origin, dialogInterface, i);
    }
}
