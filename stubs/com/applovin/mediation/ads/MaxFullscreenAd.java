// Stand-in for the AppLovin MAX SDK's full-screen ads (see AppLovinSdk): a load answers on the main
// thread with a plain placeholder ad, or fails with NO_FILL (-5200) while a test sets noFill; a show
// opens the placeholder over the app (AppLovinFullscreenActivity), and closing it hides the ad.
package com.applovin.mediation.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public abstract class MaxFullscreenAd {
    /** Set by a test: loads find no ad. */
    public static volatile boolean noFill;

    /** Set by a test: the revenue of one impression of the ads loaded (USD). */
    public static volatile double revenue;

    /** The ad on screen, if any. */
    public static MaxFullscreenAd showing;

    private final String adUnitId;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    MaxAdListener listener;
    private MaxAd loaded;

    MaxFullscreenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void loadAd() {
        main.post(() -> {
            if (noFill) {
                listener.onAdLoadFailed(adUnitId, error(-5200, "No fill"));
            } else {
                loaded = ad();
                listener.onAdLoaded(loaded);
            }
        });
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void showAd(String placement) {
        MaxAd ad = loaded;
        if (ad == null) {
            main.post(() -> listener.onAdDisplayFailed(ad(), error(-23, "Ad not ready")));
            return;
        }
        loaded = null;
        showing = this;
        context.startActivity(new Intent(context, AppLovinFullscreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The placeholder is on screen. */
    public void displayed() {
        listener.onAdDisplayed(ad());
    }

    /** The placeholder was tapped. */
    public void clicked() {
        listener.onAdClicked(ad());
    }

    /** The placeholder was closed. */
    public void hidden() {
        showing = null;
        listener.onAdHidden(ad());
    }

    MaxAd ad() {
        double impressionRevenue = revenue;
        return new MaxAd() {
            @Override
            public String getAdUnitId() {
                return adUnitId;
            }

            @Override
            public double getRevenue() {
                return impressionRevenue;
            }
        };
    }

    public void destroy() {
        loaded = null;
    }

    private static MaxError error(int code, String message) {
        return new MaxError() {
            @Override
            public int getCode() {
                return code;
            }

            @Override
            public String getMessage() {
                return message;
            }
        };
    }
}
