// Stand-in for the AppLovin MAX SDK's revenue callback (see AppLovinSdk).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
