/*
 * Relays full-screen content events from the SDK to a mediation ad. Every method casts the ad to
 * FullScreenAd, so any other handle fails with a ClassCastException.
 */
package ads.admanager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import common.AdErrorCodes;

import events.FullScreenListener;

import mediation.AdHandle;
import mediation.FullScreenAd;

public final class FullScreenCallback extends FullScreenContentCallback {

    public final AdHandle ad;

    public FullScreenCallback(AdHandle ad) {
        this.ad = ad;
    }

    @Override
    public void onAdClicked() {
        ((FullScreenAd) ad).onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        FullScreenAd fullScreenAd = ((FullScreenAd) ad);
        FullScreenListener listener = ((FullScreenListener) fullScreenAd.listener);
        // On dismissal the listener hears onAdFinished first and then onAdClosed, in that order.
        listener.onAdFinished();
        listener.onAdClosed();
    }

    /**
     * Show failures are wrapped under SHOW_FAILED, keeping the SDK's own code and message.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        ((FullScreenAd) ad).onAdFailedToShow(new AdErrorCodes(
            AdErrorCodes.SHOW_FAILED,
            error.getCode(),
            error.getMessage()));
    }

    @Override
    public void onAdImpression() {
        ((FullScreenAd) ad).onAdImpression();
    }
}
