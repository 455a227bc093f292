/*
 * Holds a banner ad and, when run, calls that ad's a method with a null argument.
 */
package adapter.scar;

import gv.c_2;

public final class BannerRunnable implements Runnable {
    public final c_2 bannerAd;

    public BannerRunnable(c_2 bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public final void run() {
        this.bannerAd.a(null);
    }
}
