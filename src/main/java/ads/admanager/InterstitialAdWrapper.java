/*
 * Wraps the SDK interstitial for the mediation layer. loadAd starts an SDK load for the ad unit,
 * and on success LoadCallback stores the loaded ad in interstitialAd. That field is the state the
 * other methods share: showAd reads it, so a show must follow a successful load, and destroy
 * clears it. Load outcomes and paid events reach the mediation callbacks only through tasks posted
 * on this wrapper.
 */
package ads.admanager;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import admobadapter.InterstitialLoadRunnable;
import ads.dispatch.InterstitialLoadFailedTask;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import mediation.AdCallbacks;
import mediation.AdConfig;
import mediation.AdContext;
import mediation.FullScreenAd;

/**
 * Interstitial ad backed by an AdManagerInterstitialAd. Load results and paid events are posted
 * through the ad; a show relays the full-screen events through FullScreenCallback.
 */
public final class InterstitialAdWrapper extends FullScreenAd {

    public AdManagerInterstitialAd interstitialAd;

    public InterstitialAdWrapper(
            AdContext context,
            AdConfig config,
            AdsFormat adsFormat,
            Waterfall.Configuration.AdUnit adUnit,
            AdCallbacks.AdRequestCallbacks callbacks) {
        super(context, config, adsFormat, adUnit, callbacks);
    }

    @Override
    public void loadAd(Context context, AdCallbacks.AdEventListener listener) {
        // The load callback keeps both this wrapper and the listener, so the tasks it posts can
        // report against the right ad and listener.
        AdManagerInterstitialAd.load(context, adUnit.getAdUnitId(), AdUtils.buildRequest(adUnit), new LoadCallback(this, listener));
    }

    @Override
    protected void showAd(Activity activity) {
        // The callback is set just before each show, so that show's full-screen events go to this
        // wrapper.
        interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this));
        interstitialAd.show(activity);
    }

    @Override
    public void destroy() {
        // The null check makes repeat calls do nothing, and both listeners are cleared so the SDK
        // ad no longer references this wrapper.
        if (interstitialAd != null) {
            interstitialAd.setOnPaidEventListener(null);
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd = null;
        }
    }

    public static final class LoadCallback extends AdManagerInterstitialAdLoadCallback {

        public final InterstitialAdWrapper holder;
        public final AdCallbacks.AdEventListener listener;

        public LoadCallback(InterstitialAdWrapper holder, AdCallbacks.AdEventListener listener) {
            this.holder = holder;
            this.listener = listener;
        }

        @Override
        public void onAdLoaded(AdManagerInterstitialAd ad) {
            // The field is set before the load task is posted, so the ad is already in place when
            // that task runs.
            holder.interstitialAd = ad;
            ad.setOnPaidEventListener(new InterstitialPaidListener(holder));
            holder.post(new InterstitialLoadRunnable(this, ad));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            // Action 1 makes InterstitialLoadFailedTask report LOAD_FAILED, with the SDK error's
            // code and message, to this callback's listener for the holder.
            holder.post(new InterstitialLoadFailedTask(1, this, error));
        }
    }

    public static final class InterstitialPaidListener implements OnPaidEventListener {

        public final InterstitialAdWrapper interstitial;

        public InterstitialPaidListener(InterstitialAdWrapper interstitial) {
            this.interstitial = interstitial;
        }

        @Override
        public void onPaidEvent(AdValue value) {
            interstitial.post(new InterstitialPaidEventTask(this, value));
        }
    }
}
