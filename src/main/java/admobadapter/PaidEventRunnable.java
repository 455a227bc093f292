/*
 * Runs a banner paid event posted by PaidEventHandler: it converts the AdValue with
 * AdManagerUtils.toPrice and passes the price to the banner's onRevenue.
 */
package admobadapter;

import com.google.android.gms.ads.AdValue;

public final class PaidEventRunnable implements Runnable {

    public final AdManagerBannerAd.PaidEventHandler handler;
    public final AdValue value;

    public PaidEventRunnable(AdManagerBannerAd.PaidEventHandler handler, AdValue value) {
        this.handler = handler;
        this.value = value;
    }

    @Override
    public void run() {
        handler.owner.onRevenue(AdManagerUtils.toPrice(this.value));
    }
}
