/*
 * Reports a banner load failure to the request callback, wrapping the SDK error code and message
 * under the LOAD_FAILED category; BannerAdListener posts it through the banner.
 */
package ads.admanager;

import com.google.android.gms.ads.LoadAdError;

import common.AdErrorCodes;

public final class BannerLoadFailedTask implements Runnable {

    public final BannerAdWrapper.BannerAdListener listener;
    public final LoadAdError error;

    public BannerLoadFailedTask(BannerAdWrapper.BannerAdListener listener, LoadAdError error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        listener.callback.onLoadFailed(listener.banner,
            new AdErrorCodes(AdErrorCodes.LOAD_FAILED, error.getCode(), error.getMessage()));
    }
}
