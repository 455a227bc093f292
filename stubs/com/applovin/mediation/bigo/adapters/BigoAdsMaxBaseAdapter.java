// Stand-in for AppLovin MAX's adapter of the Bigo Ads network (an ad service; see sg.bigo.ads.BigoAdSdk
// and com.applovin.sdk.AppLovinSdk): initialisation answers at once; a load answers on the main
// thread with a plain placeholder (an ad view: a blue panel with the word "Ad", which reports its
// display once on screen and a tap as a click).
package com.applovin.mediation.bigo.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;

public abstract class BigoAdsMaxBaseAdapter implements MaxAdapter {
    private final Handler main = new Handler(Looper.getMainLooper());

    protected BigoAdsMaxBaseAdapter(AppLovinSdk sdk) {
    }

    @Override
    public void initialize(MaxAdapterInitializationParameters parameters, Activity activity, OnCompletionListener listener) {
        listener.onCompletion(InitializationStatus.INITIALIZED_SUCCESS, null);
    }

    public void loadAdViewAd(MaxAdapterResponseParameters parameters, MaxAdFormat format, Activity activity, MaxAdViewAdapterListener listener) {
        main.post(() -> {
            TextView view = new TextView(activity) {
                @Override
                protected void onAttachedToWindow() {
                    super.onAttachedToWindow();
                    listener.onAdViewAdDisplayed();
                }
            };
            view.setText("Ad");
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.BLUE);
            view.setOnClickListener(v -> listener.onAdViewAdClicked());
            listener.onAdViewAdLoaded(view);
        });
    }

    public void loadInterstitialAd(MaxAdapterResponseParameters parameters, Activity activity, MaxInterstitialAdapterListener listener) {
        main.post(listener::onInterstitialAdLoaded);
    }

    public void loadRewardedAd(MaxAdapterResponseParameters parameters, Activity activity, MaxRewardedAdapterListener listener) {
        main.post(listener::onRewardedAdLoaded);
    }

    public void loadNativeAd(MaxAdapterResponseParameters parameters, Activity activity, MaxNativeAdAdapterListener listener) {
        main.post(listener::onNativeAdLoaded);
    }
}
