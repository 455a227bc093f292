// Stand-in for the AppLovin MAX SDK's rewarded ad (see MaxFullscreenAd): closing the placeholder
// after it was shown grants the reward first.
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends MaxFullscreenAd {
    private MaxRewardedAd(String adUnitId, Context context) {
        super(adUnitId, context);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Context context) {
        return new MaxRewardedAd(adUnitId, context);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void hidden() {
        ((MaxRewardedAdListener) listener).onUserRewarded(ad(), new MaxReward() {
            @Override
            public String getLabel() {
                return "reward";
            }

            @Override
            public int getAmount() {
                return 1;
            }
        });
        super.hidden();
    }
}
