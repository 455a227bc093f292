/*
 * Gates the Bigo Ads base adapter behind AdRestrictions checks keyed to the BigoAdsCustom network.
 * Initialization completes as failed straight away when the whole network is disabled. Each load
 * method reports UNSPECIFIED to its listener without calling the base class when its ad type is
 * disabled. Otherwise every call passes to the parent unchanged.
 */
package com.applovin.mediation.bigo.adapters;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;
import com.lorrafen.ads.AdNetwork;
import com.lorrafen.ads.AdType;

import restrictions.AdRestrictions;

import sg.bigo.ads.BigoAdSdk;

public class BigoAdsNewMediationAdapter extends BigoAdsMaxBaseAdapter {
    /**
     * Network key for every restriction lookup. The instance initializer sets it after the
     * superclass constructor finishes.
     */
    private AdNetwork adNetwork;
    {
        adNetwork = AdNetwork.BigoAdsCustom;
    }

    public BigoAdsNewMediationAdapter(AppLovinSdk appLovinSdk) {
        super(appLovinSdk);
    }

    @Override
    public String getAdapterVersion() {
        // Fixed adapter version reported to the mediation SDK, separate from the Bigo SDK version
        // reported below.
        return "5.9.0.0";
    }

    @Override
    public String getSdkVersion() {
        return BigoAdSdk.getSDKVersion();
    }

    @Override
    public void initialize(MaxAdapterInitializationParameters maxAdapterInitializationParameters, Activity activity, MaxAdapter.OnCompletionListener onCompletionListener) {
        // Failure completes with a null message, and the base initializer is skipped entirely.
        if (AdRestrictions.isNetworkDisabled(this.adNetwork)) {
            onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, null);
        } else {
            super.initialize(maxAdapterInitializationParameters, activity, onCompletionListener);
        }
    }

    @Override
    public void loadAdViewAd(MaxAdapterResponseParameters maxAdapterResponseParameters, MaxAdFormat maxAdFormat, Activity activity, MaxAdViewAdapterListener maxAdViewAdapterListener) {
        // Every ad view format goes through the same BANNER check, whatever MaxAdFormat is passed.
        if (AdRestrictions.isAdTypeDisabled(this.adNetwork, AdType.BANNER)) {
            maxAdViewAdapterListener.onAdViewAdLoadFailed(MaxAdapterError.UNSPECIFIED);
        } else {
            super.loadAdViewAd(maxAdapterResponseParameters, maxAdFormat, activity, maxAdViewAdapterListener);
        }
    }

    @Override
    public void loadInterstitialAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        // A disabled type fails synchronously, before the method returns, and never reaches the
        // base adapter's load flow.
        if (AdRestrictions.isAdTypeDisabled(this.adNetwork, AdType.INTERSTITIAL)) {
            maxInterstitialAdapterListener.onInterstitialAdLoadFailed(MaxAdapterError.UNSPECIFIED);
        } else {
            super.loadInterstitialAd(maxAdapterResponseParameters, activity, maxInterstitialAdapterListener);
        }
    }

    @Override
    public void loadNativeAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxNativeAdAdapterListener maxNativeAdAdapterListener) {
        // Native loads are gated by the BANNER type, so disabling banners also blocks native ads.
        if (AdRestrictions.isAdTypeDisabled(this.adNetwork, AdType.BANNER)) {
            maxNativeAdAdapterListener.onNativeAdLoadFailed(MaxAdapterError.UNSPECIFIED);
        } else {
            super.loadNativeAd(maxAdapterResponseParameters, activity, maxNativeAdAdapterListener);
        }
    }

    @Override
    public void loadRewardedAd(MaxAdapterResponseParameters maxAdapterResponseParameters, Activity activity, MaxRewardedAdapterListener maxRewardedAdapterListener) {
        // Rewarded loads check only the REWARDED type.
        if (AdRestrictions.isAdTypeDisabled(this.adNetwork, AdType.REWARDED)) {
            maxRewardedAdapterListener.onRewardedAdLoadFailed(MaxAdapterError.UNSPECIFIED);
        } else {
            super.loadRewardedAd(maxAdapterResponseParameters, activity, maxRewardedAdapterListener);
        }
    }
}
