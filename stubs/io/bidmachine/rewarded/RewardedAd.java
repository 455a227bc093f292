// Stand-in for the BidMachine SDK's rewarded ad, an ad service: a load bids the price a test sets in
// bidPrice (no bid, a load failure, while it is unset), answering on the main thread; a show tells
// shown, rewarded and closed at once (no creative is drawn).
package io.bidmachine.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedAd {
    /** Set by a test: the price (CPM) the next loads bid; null, no bid. */
    public static volatile Double bidPrice;

    private final Handler main = new Handler(Looper.getMainLooper());
    private RewardedListener listener;
    private Double price;

    public RewardedAd(Context context) {}

    public RewardedAd setListener(RewardedListener listener) {
        this.listener = listener;
        return this;
    }

    public void load(RewardedRequest request) {
        Double bid = bidPrice;
        main.post(() -> {
            if (bid == null) {
                listener.onAdLoadFailed(this, new BMError("No fill"));
            } else {
                price = bid;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean canShow() {
        return price != null;
    }

    public double getPrice() {
        return price;
    }

    public void show() {
        listener.onAdShown(this);
        listener.onAdRewarded(this);
        listener.onAdClosed(this, true);
    }

    public void destroy() {
        price = null;
    }
}
