package com.applovin.impl;

import ads.admanager.BannerAdWrapper;

/**
 * Posted by a banner's listener once its ad has loaded (kind 1): reports the banner loaded to the
 * listener its load was given.
 */
public final class BannerLoadedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public BannerLoadedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        BannerAdWrapper.BannerAdListener listener = (BannerAdWrapper.BannerAdListener) target;
        listener.callback.onLoaded(listener.banner, null);
    }
}
