/*
 * Runnable that holds an sdk object, a Context, a placement id and a result callback, and passes
 * all four to the static w2_2.a when run.
 */
package app.vungle;

import android.content.Context;

import com.vungle.ads.internal.w2_2;

import core.ResultCallback;

public final class VungleAdLoadRunnable implements Runnable {

    public final w2_2 sdk;
    public final Context context;
    public final String placementId;
    /**
     * Typed as Object, but the constructor accepts only a ResultCallback, so the cast in run
     * always succeeds.
     */
    public final Object callback;

    public VungleAdLoadRunnable(w2_2 sdk, Context context, String placementId, ResultCallback callback) {
        this.sdk = sdk;
        this.context = context;
        this.placementId = placementId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String placementId = this.placementId;
        Object callback = this.callback;
        w2_2.a(sdk, context, placementId, (ResultCallback) callback);
    }
}
