package com.applovin.impl;

import ads.admanager.BannerAdWrapper;

/**
 * Posted by a banner's listener once its ad has loaded (kind 1): reports the banner loaded to the
 * listener its load was given.
 */
public final class p9_2 implements Runnable {
    public final Object a;
    public final int b;

    public p9_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        BannerAdWrapper.BannerAdListener listener = (BannerAdWrapper.BannerAdListener) a;
        listener.callback.onLoaded(listener.banner, null);
    }
}
