/*
 * Runnable that keeps a bid token callback and a result callback and passes both to z2_2.a when
 * run.
 */
package app.vungle;

import com.vungle.ads.BidTokenCallback;
import com.vungle.ads.internal.z2_2;

import core.ResultCallback;

public final class VungleBidTokenRunnable implements Runnable {

    public final BidTokenCallback tokenCallback;
    public final Object callback;

    public VungleBidTokenRunnable(BidTokenCallback tokenCallback, ResultCallback callback) {
        this.tokenCallback = tokenCallback;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The callback field is typed Object but set only from a ResultCallback, so this cast
        // cannot fail.
        z2_2.a(tokenCallback, (ResultCallback) callback);
    }
}
