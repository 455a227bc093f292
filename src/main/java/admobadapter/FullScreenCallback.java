/*
 * Routes full-screen content events from the Google SDK to a FullScreenAd and its
 * FullScreenListener.
 */
package admobadapter;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import errors.AdErrorCodes;

import mediation.AdHandle;
import mediation.FullScreenAd;

import listeners.FullScreenListener;

public final class FullScreenCallback extends FullScreenContentCallback {

    public final AdHandle adEvents;

    public FullScreenCallback(AdHandle adEvents) {
        this.adEvents = adEvents;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // adEvents must be a FullScreenAd whose listener is a FullScreenListener, or these casts
        // throw; dismissal reports onAdFinished before onAdClosed.
        FullScreenAd ad = (FullScreenAd) adEvents;
        ((FullScreenListener) ad.listener).onAdFinished();
        ((FullScreenListener) ad.listener).onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Show failures are tagged SHOW_FAILED and keep the SDK's error code and message.
        AdErrorCodes errorCodes = new AdErrorCodes(AdErrorCodes.SHOW_FAILED, adError.getCode(), adError.getMessage());
        ((FullScreenAd) adEvents).onShowFailed(errorCodes);
    }

    @Override
    public void onAdImpression() {
        ((FullScreenAd) adEvents).onImpression();
    }

    @Override
    public void onAdClicked() {
        ((FullScreenAd) adEvents).onAdClicked();
    }
}
