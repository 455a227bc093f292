// Stand-in for the AppLovin MAX SDK's rewarded ad callbacks (see AppLovinSdk).
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
