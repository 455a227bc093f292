// Stand-in for Google Mobile Ads' interstitial ad (see MobileAds).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import com.google.android.gms.ads.FullScreenPlaceholder;

public abstract class InterstitialAd extends FullScreenPlaceholder {
    protected InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public void show(Activity activity) {
        showPlaceholder(activity, () -> { });
    }
}
