// Stand-in for the waterfall mediation SDK's ad (see network.BaseAdapter): what it was created
// for, and the main thread that its network's results are posted to.
package mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class Ad2 implements AdHandle {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final AdContext adContext;
    public final AdConfig adConfig;
    public final AdsFormat adsFormat;
    public final Waterfall.Configuration.AdUnit adUnit;
    public final AdCallbacks.AdRequestCallbacks callbacks;
    public LoadedAdInfo loadedInfo;

    protected Ad2(AdContext adContext, AdConfig adConfig, AdsFormat adsFormat,
            Waterfall.Configuration.AdUnit adUnit, AdCallbacks.AdRequestCallbacks callbacks) {
        this.adContext = adContext;
        this.adConfig = adConfig;
        this.adsFormat = adsFormat;
        this.adUnit = adUnit;
        this.callbacks = callbacks;
    }

    public abstract void loadAd(Context context, AdCallbacks.AdEventListener listener);

    public abstract void destroy();

    public void setLoadedInfo(LoadedAdInfo loadedInfo) {
        this.loadedInfo = loadedInfo;
    }

    public void post(Runnable task) {
        MAIN.post(task);
    }

    public void notifyPaid(Waterfall.Result.EstimatedPrice price) {
        callbacks.onAdPaid(this, price);
    }
}
