/*
 * Rewarded counterpart of InterstitialCallback: when the ad loads, it puts the task's loader into
 * the adapter's b, keyed by the request's a.
 */
package adapter.scar;

import cv.b_2;

public final class RewardedCallback implements b_2 {
    public final RewardedRunnable runnable;

    public RewardedCallback(RewardedRunnable rewardedRunnable) {
        this.runnable = rewardedRunnable;
    }

    @Override
    public final void onAdLoaded() {
        this.runnable.adapter.b.put(this.runnable.request.a, this.runnable.adLoader);
    }
}
