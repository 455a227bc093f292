/*
 * Builds interstitial, rewarded and banner ad objects from a context, a request, the shared config
 * and the inherited d. Each ad gets a listener that wraps the caller's handler, and then k.a
 * queues a runnable that starts it. For interstitial and rewarded ads, the runnable's callback
 * records the ad in b once loading succeeds. The banner runnable only starts the banner.
 */
package adapter.scar;

import android.content.Context;

import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.j;
import com.unity3d.scar.adapter.common.k;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import cv.c_2;

import fv.ScarQueryGenerator;

import gv.d;
import gv.e_2;
import gv.f_2;
import gv.g_2;
import gv.h_2;

public final class ScarAdapter extends j {
    public ScarQueryGenerator config;

    @Override
    public final void a(Context context, c_2 request, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        e_2 interstitialAd = new e_2(context, request, this.config, this.d, 0);
        // The listener is set before k.a queues the runnable, so it is already attached when
        // loading starts.
        interstitialAd.g = new f_2(scarInterstitialAdHandler, interstitialAd);
        k.a(new InterstitialRunnable(this, interstitialAd, request));
    }

    @Override
    public final void b(Context context, c_2 request, ScarRewardedAdHandler scarRewardedAdHandler) {
        g_2 rewardedAd = new g_2(context, request, this.config, this.d, 0);
        rewardedAd.g = new h_2(scarRewardedAdHandler, rewardedAd);
        k.a(new RewardedRunnable(this, rewardedAd, request));
    }

    @Override
    public final void c(Context context, BannerView bannerView, c_2 request, int i, int i2, ScarBannerAdHandler scarBannerAdHandler) {
        gv.c_2 bannerAd = new gv.c_2(context, request, this.config, this.d, 0);
        // The view and the two int arguments are stored on the ad before it is queued, so the
        // banner's a call can use them.
        bannerAd.h = bannerView;
        bannerAd.i = i;
        bannerAd.j = i2;
        // Each banner request gets a new AdView built on the given context.
        bannerAd.k = new AdView(context);
        bannerAd.g = new d(scarBannerAdHandler, bannerAd);
        k.a(new BannerRunnable(bannerAd));
    }

    public ScarAdapter(com.unity3d.scar.adapter.common.d dVar) {
        super(dVar);
    }
}
