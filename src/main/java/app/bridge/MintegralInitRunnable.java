/*
 * Runnable whose constructor picks its behavior: the four-argument form sets kind 1 and runs
 * adapter initialization, while the three-argument form sets kind 0 and calls Ha.c. The slots
 * first, second and third hold different types for each kind.
 */
package app.bridge;

import android.content.Context;

import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter$a;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.inmobi.media.Ha;

import java.util.Map;

public final class MintegralInitRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MintegralInitRunnable(MintegralMediationAdapter adapter, Map map, Context context, InitializationCompleteCallback callback) {
        this.kind = 1;
        this.first = map;
        this.second = context;
        this.third = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 casts second and third back to String, matching what the three-argument
                // constructor stored.
                Ha.c((Ha) this.first, (String) this.second, (String) this.third);
                break;
            default:
                // The same Context is passed to init and also used to build the
                // MintegralMediationAdapter$a wrapper around the completion callback.
                MintegralMediationAdapter.d.init((Map) this.first, (Context) this.second, new MintegralMediationAdapter$a((Context) this.second, (InitializationCompleteCallback) this.third));
                break;
        }
    }

    public MintegralInitRunnable(Ha ha, String str, String str2) {
        this.kind = 0;
        this.first = ha;
        this.second = str;
        this.third = str2;
    }
}
