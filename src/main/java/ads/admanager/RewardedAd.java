/*
 * Wraps the SDK rewarded ad for the mediation layer. The loaded SDK ad lives in rewardedAd:
 * RewardedLoadCallbacks sets it on success, showAd reads it and destroy clears it, so a show needs
 * a successful load first. A successful load posts a task that calls onLoaded with null as its
 * second argument. A failure posts RewardedLoadFailedTask. A paid event posts
 * RewardedPaidEventTask of type 0, which turns the AdValue into an estimated price through
 * AdUtils.
 */
package ads.admanager;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import mediation.AdCallbacks;
import mediation.AdConfig;
import mediation.AdContext;
import mediation.FullScreenAd;

/**
 * Rewarded ad backed by the SDK's rewarded ad. Load results and paid events are posted through the
 * ad; a show relays the full-screen events through FullScreenCallback, whose dismissal reports the
 * ad finished.
 */
public final class RewardedAd extends FullScreenAd {

    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

    public RewardedAd(
            AdContext context,
            AdConfig config,
            AdsFormat adsFormat,
            Waterfall.Configuration.AdUnit adUnit,
            AdCallbacks.AdRequestCallbacks callbacks) {
        super(context, config, adsFormat, adUnit, callbacks);
    }

    @Override
    public void loadAd(Context context, AdCallbacks.AdEventListener listener) {
        com.google.android.gms.ads.rewarded.RewardedAd.load(context, adUnit.getAdUnitId(), AdUtils.buildRequest(adUnit),
                new RewardedLoadCallbacks(this, listener));
    }

    @Override
    protected void showAd(Activity activity) {
        rewardedAd.setFullScreenContentCallback(new FullScreenCallback(this));
        // The reward listener passed to show receives the reward item and does nothing with it.
        rewardedAd.show(activity, reward -> { });
    }

    @Override
    public void destroy() {
        // Repeat calls do nothing once the field is null, and both listeners are cleared so the
        // SDK ad holds no reference to this wrapper.
        if (rewardedAd != null) {
            rewardedAd.setOnPaidEventListener(null);
            rewardedAd.setFullScreenContentCallback(null);
            rewardedAd = null;
        }
    }

    public static final class RewardedLoadCallbacks extends RewardedAdLoadCallback {

        public final RewardedAd rewarded;
        public final AdCallbacks.AdEventListener callback;

        public RewardedLoadCallbacks(RewardedAd rewarded, AdCallbacks.AdEventListener callback) {
            this.rewarded = rewarded;
            this.callback = callback;
        }

        @Override
        public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd ad) {
            // The ad is stored before the load task is posted, so it is present when onLoaded runs
            // on the listener.
            rewarded.rewardedAd = ad;
            ad.setOnPaidEventListener(new RewardedPaidListener(rewarded));
            rewarded.post(() -> callback.onLoaded(rewarded, null));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            rewarded.post(new RewardedLoadFailedTask(this, error));
        }
    }

    public static final class RewardedPaidListener implements OnPaidEventListener {

        public final RewardedAd rewarded;

        public RewardedPaidListener(RewardedAd rewarded) {
            this.rewarded = rewarded;
        }

        @Override
        public void onPaidEvent(AdValue value) {
            // Type 0 tells the task to cast its arguments back to this listener and the AdValue.
            rewarded.post(new RewardedPaidEventTask(0, this, value));
        }
    }
}
