// Stand-in for the waterfall mediation SDK's full-screen ad (see network.BaseAdapter): a show
// gives it the listener of its end (events.FullScreenListener), and its events go to the callbacks.
package mediation;

import android.app.Activity;
import common.AdErrorCodes;
import events.FullScreenListener;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class FullScreenAd extends Ad2 {
    public Object listener;

    protected FullScreenAd(AdContext adContext, AdConfig adConfig, AdsFormat adsFormat,
            Waterfall.Configuration.AdUnit adUnit, AdCallbacks.AdRequestCallbacks callbacks) {
        super(adContext, adConfig, adsFormat, adUnit, callbacks);
    }

    public void show(Activity activity) {
        listener = new FullScreenListener() {
            private boolean finished;

            @Override
            public void onAdFinished() {
                finished = true;
            }

            @Override
            public void onAdClosed() {
                callbacks.onAdClosed(FullScreenAd.this, finished);
            }
        };
        showAd(activity);
    }

    protected abstract void showAd(Activity activity);

    public void onAdClicked() {
        callbacks.onAdClicked(this);
    }

    public void onAdImpression() {
        callbacks.onAdImpression(this);
    }

    public void onAdFailedToShow(AdErrorCodes error) {
        callbacks.onAdShowFailed(this, error);
    }
}
