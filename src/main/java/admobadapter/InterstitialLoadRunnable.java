/*
 * Finishes an interstitial load on whatever thread runs it: it records the loaded info on the
 * callback's holder and then notifies the callback's listener.
 */
package admobadapter;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.admanager.InterstitialAdWrapper;
import ads.admanager.AdUtils;

import mediation.Ad2;
import mediation.LoadedAdInfo;

public final class InterstitialLoadRunnable implements Runnable {

    public final InterstitialAdWrapper.LoadCallback callback;
    public final AdManagerInterstitialAd ad;

    public InterstitialLoadRunnable(InterstitialAdWrapper.LoadCallback callback, AdManagerInterstitialAd ad) {
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public void run() {
        InterstitialAdWrapper.LoadCallback loadCallback = this.callback;
        Ad2 interstitial = loadCallback.holder;
        InterstitialAd interstitialAd = this.ad;
        // A null ad gives null info, which is still stored and passed to onLoaded; otherwise the
        // info pairs the price that AdUtils.extractEstimatedPrice reads using the given string
        // array with the response info's text.
        LoadedAdInfo loadedInfo = interstitialAd == null ? null : new LoadedAdInfo(AdUtils.extractEstimatedPrice(interstitialAd, new String[]{"zzc", "zza", "a", "a", "k", "ae"}), interstitialAd.getResponseInfo().toString());
        // The info is set on the holder before the listener runs, so the listener receives an ad
        // that already carries it.
        interstitial.setLoadedInfo(loadedInfo);
        loadCallback.listener.onLoaded(interstitial, loadedInfo);
    }
}
