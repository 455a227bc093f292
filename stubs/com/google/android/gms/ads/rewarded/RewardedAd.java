// Stand-in for Google Mobile Ads' rewarded ad (see MobileAds): closing the placeholder grants the
// reward first.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.FullScreenPlaceholder;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public final class RewardedAd extends FullScreenPlaceholder {
    private RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, RewardedAdLoadCallback callback) {
        answer(callback, new RewardedAd(adUnitId));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Grants a fixed reward, 1 of "reward", not the one set for the ad unit.
        showPlaceholder(activity, () -> listener.onUserEarnedReward(new RewardItem(1, "reward")));
    }
}
