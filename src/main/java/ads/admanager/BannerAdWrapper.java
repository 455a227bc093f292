/*
 * Loads and exposes a fixed-size Ad Manager banner view for the mediation layer. loadAd builds the
 * view, wires a BannerAdListener and a BannerPaidListener to it, and starts a request built by
 * AdUtils.buildRequest; destroy detaches and releases the view. The listeners forward clicks and
 * impressions straight to the ad's events. Load results and paid events are instead handed to
 * banner.post as separate tasks, such as BannerLoadFailedTask and BannerPaidEventTask.
 */
package ads.admanager;

import android.content.Context;
import android.view.ViewGroup;

import com.applovin.impl.BannerLoadedRunnable;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import mediation.AdCallbacks;
import mediation.AdConfig;
import mediation.AdContext;
import mediation.AdEvents;
import mediation.BaseBannerAd;

/**
 * Banner ad backed by an AdManagerAdView whose size is fixed when it is created.
 */
public final class BannerAdWrapper extends BaseBannerAd {

    /**
     * Chosen by the adapter from the ads format and applied to each view that loadAd creates.
     */
    public final AdSize adSize;
    /**
     * Null until loadAd runs and again after destroy; getAdView returns it as it stands.
     */
    public AdManagerAdView adView;

    public BannerAdWrapper(
            AdContext context,
            AdConfig config,
            AdsFormat adsFormat,
            Waterfall.Configuration.AdUnit adUnit,
            AdCallbacks.AdRequestCallbacks callback,
            AdSize adSize) {
        super(context, config, adsFormat, adUnit, callback);
        this.adSize = adSize;
    }

    @Override
    public void destroy() {
        if (adView != null) {
            // The paid listener is detached before destroy and the field is cleared, so a second
            // destroy call does nothing.
            adView.setOnPaidEventListener(null);
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public void loadAd(
            Context context,
            AdCallbacks.AdEventListener listener) {
        // A new view is made on every call, sized to fill its parent container.
        adView = new AdManagerAdView(context);
        adView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        adView.setAdUnitId(adUnit.getAdUnitId());
        adView.setAdListener(new BannerAdListener(this, listener));
        adView.setOnPaidEventListener(new BannerPaidListener(this));
        // The size and unit ID are set before loadAd, because the Google Mobile Ads SDK needs both
        // before it can load a request.
        adView.setAdSize(adSize);
        adView.loadAd(AdUtils.buildRequest(adUnit));
    }

    @Override
    public AdManagerAdView getAdView() {
        return adView;
    }

    public static final class BannerAdListener extends AdListener {

        public final BannerAdWrapper banner;
        public final AdCallbacks.AdEventListener callback;

        public BannerAdListener(BannerAdWrapper banner, AdCallbacks.AdEventListener callback) {
            this.banner = banner;
            this.callback = callback;
        }

        @Override
        public void onAdClicked() {
            AdEvents adEvents = banner.getEvents();
            // Events may be absent, in which case clicks go unreported rather than failing.
            if (adEvents != null) {
                adEvents.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            // Do nothing
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            // The failure is reported later through banner.post rather than inside this SDK
            // callback.
            banner.post(new BannerLoadFailedTask(this, error));
        }

        @Override
        public void onAdImpression() {
            AdEvents adEvents = banner.getEvents();
            if (adEvents != null) {
                adEvents.onAdImpression();
            }
        }

        @Override
        public void onAdLoaded() {
            banner.post(new BannerLoadedRunnable(this, 1));
        }

        @Override
        public void onAdOpened() {
            // Do nothing
        }
    }

    public static final class BannerPaidListener implements OnPaidEventListener {

        public final BannerAdWrapper banner;

        public BannerPaidListener(BannerAdWrapper banner) {
            this.banner = banner;
        }

        @Override
        public void onPaidEvent(AdValue value) {
            banner.post(new BannerPaidEventTask(this, value));
        }
    }
}
