// Stand-in for the waterfall mediation SDK's banner ad (see network.BaseAdapter): showing it puts
// its view into the container and starts passing its clicks and impressions on.
package mediation;

import android.view.View;
import android.view.ViewGroup;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class BaseBannerAd extends Ad2 {
    private AdEvents events;

    protected BaseBannerAd(AdContext adContext, AdConfig adConfig, AdsFormat adsFormat,
            Waterfall.Configuration.AdUnit adUnit, AdCallbacks.AdRequestCallbacks callbacks) {
        super(adContext, adConfig, adsFormat, adUnit, callbacks);
    }

    public abstract View getAdView();

    /** Null until the banner is shown. */
    public AdEvents getEvents() {
        return events;
    }

    public void show(ViewGroup container) {
        events = new AdEvents() {
            @Override
            public void onAdClicked() {
                callbacks.onAdClicked(BaseBannerAd.this);
            }

            @Override
            public void onAdImpression() {
                callbacks.onAdImpression(BaseBannerAd.this);
            }
        };
        container.addView(getAdView());
    }
}
