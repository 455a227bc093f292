/*
 * Adapts an Ad Manager banner view to the mediation BaseBannerAd contract. loadAd builds a new
 * AdManagerAdView sized by the AdSize given at construction, attaches a BannerAdListener and a
 * PaidEventHandler, and starts the request. destroyAd detaches the paid listener and releases the
 * view. Load success, load failure and paid events are handed to the ad's post method instead of
 * running inline, while clicks and impressions go straight to the current show listener. The
 * adView field is shared by the three overridden methods and is null before loadAd and after
 * destroyAd.
 */
package admobadapter;

import android.content.Context;
import android.view.ViewGroup;

import com.amazon.device.ads.r0_2;
import com.amazon.device.ads.s0_2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import mediation.AdCallbacks;
import mediation.AdConfig;
import mediation.AdContext;
import mediation.AdShowListener;
import mediation.BaseBannerAd;

public final class AdManagerBannerAd extends BaseBannerAd {

    /**
     * Fixed when AdMobAdapter creates the ad (for example AdSize.LEADERBOARD for Banner_728x90)
     * and applied to each view that loadAd builds.
     */
    public final com.google.android.gms.ads.AdSize adSize;
    public AdManagerAdView adView;

    public AdManagerBannerAd(AdContext adContext, AdConfig adConfig, AdsFormat adType, Waterfall.Configuration.AdUnit adUnit, AdCallbacks.AdRequestCallbacks adFetchEvent, com.google.android.gms.ads.AdSize adSize) {
        super(adContext, adConfig, adType, adUnit, adFetchEvent);
        this.adSize = adSize;
    }

    @Override
    public void destroyAd() {
        AdManagerAdView adManagerAdView = this.adView;
        if (adManagerAdView != null) {
            // The paid listener is cleared before destroy and the field is nulled after it, so a
            // second destroyAd call does nothing and getAdView then returns null.
            adManagerAdView.setOnPaidEventListener(null);
            this.adView.destroy();
            this.adView = null;
        }
    }

    @Override
    public void loadAd(Context context, AdCallbacks.AdEventListener adEvents) {
        AdManagerAdView adManagerAdView = new AdManagerAdView(context);
        this.adView = adManagerAdView;
        // Both dimensions are -1 (MATCH_PARENT), so the view fills whatever container it is added
        // to.
        adManagerAdView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        this.adView.setAdUnitId(this.adUnit.getAdUnitId());
        // The listeners and the size are attached before loadAd starts the request, so callbacks
        // from this load reach them.
        this.adView.setAdListener(new BannerAdListener(this, adEvents));
        this.adView.setOnPaidEventListener(new PaidEventHandler(this));
        this.adView.setAdSize(this.adSize);
        this.adView.loadAd(AdManagerUtils.buildRequest(this.adUnit));
    }

    @Override
    public AdManagerAdView getAdView() {
        return this.adView;
    }

    /**
     * Bridges AdListener callbacks for one load to the mediation callbacks; closed and opened
     * events are ignored.
     */
    public static final class BannerAdListener extends AdListener {

        public final AdManagerBannerAd owner;
        public final AdCallbacks.AdEventListener callback;

        public BannerAdListener(AdManagerBannerAd owner, AdCallbacks.AdEventListener callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Failure and success are wrapped in runnables and handed to owner.post instead of
            // calling the event listener here.
            owner.post(new r0_2(2, this, loadAdError));
        }

        @Override
        public void onAdLoaded() {
            owner.post(new s0_2(this, 1));
        }

        @Override
        public void onAdClicked() {
            // Clicks and impressions bypass post and are dropped when no show listener is set.
            AdShowListener showListener = owner.getShowListener();
            if (showListener != null) {
                showListener.onAdClicked();
            }
        }

        @Override
        public void onAdImpression() {
            AdShowListener showListener = owner.getShowListener();
            if (showListener != null) {
                showListener.onImpression();
            }
        }

        @Override
        public void onAdOpened() {
        }
    }

    /**
     * Receives paid events from the view and posts each AdValue through the owner as a
     * PaidEventRunnable, which reports it as revenue.
     */
    public static final class PaidEventHandler implements OnPaidEventListener {
        public final AdManagerBannerAd owner;

        public PaidEventHandler(AdManagerBannerAd adAd) {
            this.owner = adAd;
        }

        @Override
        public void onPaidEvent(AdValue adValue) {
            owner.post(new PaidEventRunnable(this, adValue));
        }
    }
}
