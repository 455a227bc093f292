// Stand-in for Google Mobile Ads' full-screen ads (see MobileAds): the load's answer and the
// placeholder a shown ad puts over the activity.
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class FullScreenPlaceholder {
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    protected FullScreenPlaceholder(String adUnitId) {
        responseInfo = new ResponseInfo(adUnitId);
    }

    /** Answers a load on the main thread: the ad, or no fill while a test sets MobileAds.noFill. */
    protected static <T> void answer(AdLoadCallback<T> loadCallback, T ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.noFill) {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                loadCallback.onAdLoaded(ad);
            }
        });
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    /**
     * Puts a blue panel with the word "Ad" (a tap is a click) and a "Close" control over the
     * activity; closing runs beforeDismiss, removes the panel and reports the dismissal.
     */
    protected void showPlaceholder(Activity activity, Runnable beforeDismiss) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout panel = new FrameLayout(activity);
        panel.setBackgroundColor(Color.BLUE);
        TextView word = new TextView(activity);
        word.setText("Ad");
        panel.addView(word, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        panel.setOnClickListener(v -> {
            if (callback != null) {
                callback.onAdClicked();
            }
        });
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            beforeDismiss.run();
            content.removeView(panel);
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        panel.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        content.addView(panel, new FrameLayout.LayoutParams(-1, -1));
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (paidListener != null) {
            paidListener.onPaidEvent(new AdValue(0, "USD", 0));
        }
    }
}
