// Stand-in for the AppLovin MAX SDK's ad request callback (see AppLovinSdk).
package com.applovin.mediation;

public interface MaxAdRequestListener {
    void onAdRequestStarted(String adUnitId);
}
