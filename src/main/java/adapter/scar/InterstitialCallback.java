/*
 * Load callback: when the interstitial ad reports it has loaded, it stores the task's loader in
 * the adapter's b with put, keyed by the request's a.
 */
package adapter.scar;

import cv.b_2;

public final class InterstitialCallback implements b_2 {
    public final InterstitialRunnable runnable;

    public InterstitialCallback(InterstitialRunnable interstitialRunnable) {
        this.runnable = interstitialRunnable;
    }

    @Override
    public final void onAdLoaded() {
        this.runnable.adapter.b.put(this.runnable.request.a, this.runnable.adLoader);
    }
}
