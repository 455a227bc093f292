// Stand-in for the AppLovin MAX SDK's ad (see AppLovinSdk): a plain placeholder ad of one ad unit.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    /** The ad's revenue for one impression (USD); a placeholder banner earns nothing. */
    default double getRevenue() {
        return 0;
    }

    default String getNetworkName() {
        return "AppLovin";
    }

    default MaxAdWaterfallInfo getWaterfall() {
        return null;
    }
}
