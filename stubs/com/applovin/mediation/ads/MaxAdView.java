// Stand-in for the AppLovin MAX SDK's banner view (see AppLovinSdk): a load answers on the main
// thread with a plain placeholder banner (a solid strip with the word "Ad"), or fails with NO_FILL
// while a test sets noFill; showing the loaded placeholder tells it displayed, a tap tells it clicked.
package com.applovin.mediation.ads;

import android.app.ActivityThread;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxAdViewConfiguration;
import com.applovin.mediation.MaxErrorCode;
import com.applovin.mediation.adapter.MaxAdapterError;

public class MaxAdView extends FrameLayout {
    /** Set by a test: loads find no ad. */
    public static volatile boolean noFill;

    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MaxAdViewAdListener listener;
    private MaxAdRequestListener requestListener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loaded;

    public MaxAdView(String adUnitId, MaxAdViewConfiguration configuration) {
        super(ActivityThread.currentApplication());
        this.adUnitId = adUnitId;
    }

    /**
     * Ignores every key and value, while the MAX SDK applies extra parameters to the view's
     * requests.
     */
    public void setExtraParameter(String key, String value) {
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRequestListener(MaxAdRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /**
     * Does nothing, because this stub never reloads on its own, while the MAX SDK's banner
     * refreshes until this is called.
     */
    public void stopAutoRefresh() {
    }

    /**
     * Answers on the next turn of the main looper with no network request, while the MAX SDK
     * fetches a real ad.
     */
    public void loadAd() {
        main.post(() -> {
            if (requestListener != null) {
                requestListener.onAdRequestStarted(adUnitId);
            }
            if (listener == null) {
                return;
            }
            if (noFill) {
                listener.onAdLoadFailed(adUnitId, new MaxAdapterError(MaxErrorCode.NO_FILL, "No fill"));
                return;
            }
            MaxAd ad = () -> adUnitId;
            loaded = ad;
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setBackgroundColor(Color.rgb(40, 90, 200));
            placeholder.setTextColor(Color.WHITE);
            placeholder.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(ad);
                }
            });
            removeAllViews();
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onAdLoaded(ad);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        });
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE && loaded != null && listener != null) {
            listener.onAdDisplayed(loaded);
        }
    }

    public void destroy() {
        loaded = null;
        listener = null;
        removeAllViews();
    }
}
