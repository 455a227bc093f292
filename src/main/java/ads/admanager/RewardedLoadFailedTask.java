/*
 * Holds a rewarded load callback and the SDK's LoadAdError; run reports the failure for that
 * rewarded ad to the request callback, under LOAD_FAILED with the SDK code and message.
 */
package ads.admanager;

import com.google.android.gms.ads.LoadAdError;

import common.AdErrorCodes;

public final class RewardedLoadFailedTask implements Runnable {

    public final RewardedAd.RewardedLoadCallbacks listener;
    public final LoadAdError error;

    public RewardedLoadFailedTask(RewardedAd.RewardedLoadCallbacks listener, LoadAdError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        listener.callback.onLoadFailed(listener.rewarded,
            new AdErrorCodes(AdErrorCodes.LOAD_FAILED, error.getCode(), error.getMessage()));
    }
}
