/*
 * Reports a failed rewarded load to the load callback's event listener, converting the SDK's
 * LoadAdError into an AdErrorCodes tagged LOAD_FAILED that keeps the original code and message.
 */
package admobadapter;

import com.google.android.gms.ads.LoadAdError;

import errors.AdErrorCodes;

import mediation.AdCallbacks;

public final class LoadFailedRunnable implements Runnable {

    public final RewardedAdWrapper.LoadCallback listener;
    public final LoadAdError error;

    public LoadFailedRunnable(RewardedAdWrapper.LoadCallback listener, LoadAdError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        RewardedAdWrapper.LoadCallback loadCallback = this.listener;
        AdCallbacks.AdEventListener callback = loadCallback.callbacks;
        // The failure is attributed to the RewardedAdWrapper that owns this load callback.
        RewardedAdWrapper rewarded = loadCallback.ad;
        LoadAdError loadAdError = this.error;
        callback.onFailed(rewarded, new AdErrorCodes(AdErrorCodes.LOAD_FAILED, loadAdError.getCode(), loadAdError.getMessage()));
    }
}
