/*
 * Runnable that, when run, hands its stored target to one of two static methods picked by kind: 0
 * selects MolocoBannerAdapter.a, and every other value selects d.a.
 */
package ads.tasks;

import com.chartboost.sdk.impl.d;
import com.ironsource.adapters.moloco.banner.MolocoBannerAdapter;

public final class AdTaskRunnable implements Runnable {
    public final int kind;
    public final java.lang.Object target;

    public AdTaskRunnable(java.lang.Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MolocoBannerAdapter.a((MolocoBannerAdapter) target);
                return;
            // Any kind other than 0 reaches this branch, so target must be a d here or the cast
            // throws ClassCastException.
            default:
                d.a((d) target);
                return;
        }
    }
}
