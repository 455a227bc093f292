// Stand-in for the AppLovin MAX SDK's waterfall of a load (see AppLovinSdk).
package com.applovin.mediation;

public interface MaxAdWaterfallInfo {
    String getName();
}
