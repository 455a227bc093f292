/*
 * Holds an InterstitialPaidListener and the AdValue it received; run converts the value with
 * AdUtils.toEstimatedPrice and hands it to the listener's interstitial through notifyPaid.
 */
package ads.admanager;

import com.google.android.gms.ads.AdValue;

public final class InterstitialPaidEventTask implements Runnable {

    public final InterstitialAdWrapper.InterstitialPaidListener listener;
    public final AdValue value;

    public InterstitialPaidEventTask(InterstitialAdWrapper.InterstitialPaidListener listener, AdValue value) {
        this.listener = listener;
        this.value = value;
    }

    @Override
    public void run() {
        listener.interstitial.notifyPaid(AdUtils.toEstimatedPrice(value));
    }
}
