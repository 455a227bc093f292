/*
 * Posted by BannerPaidListener, this task converts the captured AdValue with
 * AdUtils.toEstimatedPrice and passes the price to the banner's notifyPaid.
 */
package ads.admanager;

import com.google.android.gms.ads.AdValue;

public final class BannerPaidEventTask implements Runnable {

    public final BannerAdWrapper.BannerPaidListener listener;
    public final AdValue value;

    public BannerPaidEventTask(BannerAdWrapper.BannerPaidListener listener, AdValue value) {
        this.listener = listener;
        this.value = value;
    }

    @Override
    public void run() {
        listener.banner.notifyPaid(AdUtils.toEstimatedPrice(value));
    }
}
