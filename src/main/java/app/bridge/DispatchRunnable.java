/*
 * Runnable that holds a kind code and two untyped values and, when run, passes the values to one
 * of two static callbacks chosen by kind.
 */
package app.bridge;

import com.inmobi.ads.AdMetaInfo;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 needs an a2_2 target and an AdMetaInfo argument; any other kind goes to
            // LevelPlayNativeAd.f, and mismatched types throw ClassCastException only at run time.
            case 0:
                com.inmobi.media.a2_2.b((com.inmobi.media.a2_2) this.target, (AdMetaInfo) this.argument);
                break;
            default:
                LevelPlayNativeAd.f((LevelPlayNativeAd) this.target, (AdInfo) this.argument);
                break;
        }
    }
}
