// Stand-in for the AppLovin MAX SDK's native adapter listener (see AppLovinSdk).
package com.applovin.mediation.adapter.listeners;

import com.applovin.mediation.adapter.MaxAdapterError;

public interface MaxNativeAdAdapterListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFailed(MaxAdapterError error);
}
