/*
 * Converts a paid AdValue with AdManagerUtils.toPrice and reports it through onRevenue on the
 * owner of an InterstitialAdWrapper.PaidListener, on whatever thread runs it.
 */
package admobadapter;

import com.google.android.gms.ads.AdValue;

public final class RewardedPaidRunnable implements Runnable {

    public final InterstitialAdWrapper.PaidListener listener;
    public final AdValue value;

    public RewardedPaidRunnable(InterstitialAdWrapper.PaidListener listener, AdValue value) {
        this.listener = listener;
        this.value = value;
    }

    @Override
    public void run() {
        listener.owner.onRevenue(AdManagerUtils.toPrice(this.value));
    }
}
