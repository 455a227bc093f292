/*
 * When run, starts the rewarded loader with a RewardedCallback that points back at this task, so
 * the callback can reach the adapter, loader and request stored here.
 */
package adapter.scar;

import cv.c_2;

import gv.g_2;

public final class RewardedRunnable implements Runnable {
    public final ScarAdapter adapter;
    public final g_2 adLoader;
    public final c_2 request;

    public RewardedRunnable(ScarAdapter scarAdapter, g_2 adLoader, c_2 request) {
        this.adapter = scarAdapter;
        this.adLoader = adLoader;
        this.request = request;
    }

    @Override
    public final void run() {
        this.adLoader.a(new RewardedCallback(this));
    }
}
