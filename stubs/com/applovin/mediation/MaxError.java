// Stand-in for the AppLovin MAX SDK's error (see AppLovinSdk).
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();

    default MaxAdWaterfallInfo getWaterfall() {
        return null;
    }
}
