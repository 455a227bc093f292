package admobadapter;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.admanager.AdRequestHolder;
import ads.admanager.AdUtils;

import mediation.Ad2;
import mediation.LoadedAdInfo;

public final class InterstitialLoadRunnable implements Runnable {

    public final AdRequestHolder.LoadCallback listener;
    public final AdManagerInterstitialAd ad;

    public InterstitialLoadRunnable(AdRequestHolder.LoadCallback listener, AdManagerInterstitialAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void run() {
        AdRequestHolder.LoadCallback loadCallback = this.listener;
        Ad2 adEventListener = loadCallback.holder;
        InterstitialAd interstitialAd = this.ad;
        // A null ad yields null info, which is still stored and passed to onLoaded.
        LoadedAdInfo loadedInfo = interstitialAd == null ? null : new LoadedAdInfo(AdUtils.extractEstimatedPrice(interstitialAd, new String[]{"zzc", "zza", "a", "a", "k", "ae"}), interstitialAd.getResponseInfo().toString());
        // Info is stored before onLoaded so listeners can already read it.
        adEventListener.setLoadedInfo(loadedInfo);
        loadCallback.listener.onLoaded(adEventListener, loadedInfo);
    }
}
