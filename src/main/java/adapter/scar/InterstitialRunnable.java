/*
 * When run, starts the interstitial loader with an InterstitialCallback that points back at this
 * task, so the callback can reach the adapter, loader and request stored here.
 */
package adapter.scar;

import cv.c_2;

import gv.e_2;

public final class InterstitialRunnable implements Runnable {
    public final ScarAdapter adapter;
    public final e_2 adLoader;
    public final c_2 request;

    public InterstitialRunnable(ScarAdapter scarAdapter, e_2 adLoader, c_2 request) {
        this.adapter = scarAdapter;
        this.adLoader = adLoader;
        this.request = request;
    }

    @Override
    public final void run() {
        this.adLoader.a(new InterstitialCallback(this));
    }
}
