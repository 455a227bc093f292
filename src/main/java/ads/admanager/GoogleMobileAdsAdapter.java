/*
 * Plugs the Google Mobile Ads SDK into the mediation network layer. isAvailable allows use only
 * when the app has an Ad Manager application ID and the Ad Manager view class can be loaded.
 * initialize starts the SDK. createAd maps each supported ads format to a banner, interstitial or
 * rewarded wrapper, and getVersion reports the SDK version.
 */
package ads.admanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import mediation.Ad2;
import mediation.AdCallbacks;
import mediation.AdConfig;
import mediation.AdContext;

import network.BaseAdapter;

import version.AdapterVersion;

public final class GoogleMobileAdsAdapter extends BaseAdapter {

    public GoogleMobileAdsAdapter(int networkId, AdapterVersion version) {
        super(networkId, version);
    }

    @Override
    @SuppressLint("MissingPermission")
    public void initialize(@NonNull Context context) {
        // Called without a completion listener, so initialization finishes in the background with
        // no result reported here.
        MobileAds.initialize(context);
    }

    @Override
    public boolean isAvailable(@NonNull Context context) {
        boolean hasApplicationId;
        try {
            // The application ID is read from the app's manifest meta-data; an absent bundle, an
            // empty value or any exception, such as the package not being found, all count as
            // missing.
            BaseBundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                hasApplicationId = !TextUtils.isEmpty(metaData.getString("com.google.android.gms.ads.APPLICATION_ID"));
            } else {
                hasApplicationId = false;
            }
        } catch (Exception e) {
            hasApplicationId = false;
        }
        // Both checks must pass; the view check is skipped entirely when the application ID is
        // missing.
        if (hasApplicationId) {
            boolean hasAdManagerSdk = false;
            // Any Throwable here, including a linkage error when the class is absent, leaves the
            // flag false.
            try {
                // Accessing AdManagerAdView verifies that the Ad Manager SDK is usable
                int unused = AdManagerAdView.b;
                hasAdManagerSdk = true;
            } catch (Throwable e) {
            }
            if (hasAdManagerSdk) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    @Override
    public Ad2 createAd(
            @NonNull AdContext context,
            @NonNull AdConfig config,
            @NonNull AdsFormat adsFormat,
            @NonNull Waterfall.Configuration.AdUnit unit,
            @NonNull AdCallbacks.AdRequestCallbacks callbacks) {
        // Banner and Banner_320x50 share the standard 320x50 size, while the other two banner
        // formats map to 300x250 and 728x90; all three interstitial formats share one wrapper, and
        // so do the three rewarded formats.
        switch (adsFormat) {
            case Banner:
            case Banner_320x50:
                return new BannerAdWrapper(
                    context,
                    config,
                    adsFormat,
                    unit,
                    callbacks,
                    AdSize.BANNER);
            case Banner_300x250:
                return new BannerAdWrapper(
                    context,
                    config,
                    adsFormat,
                    unit,
                    callbacks,
                    AdSize.MEDIUM_RECTANGLE);
            case Banner_728x90:
                return new BannerAdWrapper(
                    context,
                    config,
                    adsFormat,
                    unit,
                    callbacks,
                    AdSize.LEADERBOARD);
            case Interstitial:
            case InterstitialStatic:
            case InterstitialVideo:
                return new InterstitialAdWrapper(context, config, adsFormat, unit, callbacks);
            case Rewarded:
            case RewardedStatic:
            case RewardedVideo:
                return new RewardedAd(context, config, adsFormat, unit, callbacks);
            // Any format not listed yields null, marking it as unsupported by this adapter.
            default:
                return null;
        }
    }

    @Nullable
    @Override
    public AdapterVersion getVersion() {
        // The major, minor and micro parts of the SDK's VersionInfo become the adapter version.
        VersionInfo info = MobileAds.getVersion();
        return new AdapterVersion(info.getMajorVersion(), info.getMinorVersion(), info.getMicroVersion());
    }
}
