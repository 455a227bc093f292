/*
 * Plugs the Google Mobile Ads SDK into the mediation framework as a BaseAdapter. isConfigured
 * allows use only when both the manifest application ID and the Ad Manager classes are present,
 * and initialize starts the SDK. createAd maps each requested format to a wrapper: interstitial
 * formats to InterstitialAdWrapper, rewarded formats to RewardedAdWrapper, and banner formats to
 * AdManagerBannerAd with a fixed AdSize. getVersion reports the SDK's own version numbers.
 */
package admobadapter;

import android.annotation.SuppressLint;
import android.content.Context;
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

import adapters.BaseAdapter;

import versions.AdapterVersion;

public final class AdMobAdapter extends BaseAdapter {

    public AdMobAdapter(int sdkVersion, AdapterVersion version) {
        super(sdkVersion, version);
    }

    @Override
    @SuppressLint("MissingPermission")
    public void initialize(@NonNull Context context) {
        com.google.android.gms.ads.MobileAds.initialize(context);
    }

    @Override
    public boolean isConfigured(@NonNull Context context) {
        boolean hasAdMobAppId;
        try {
            // A missing metadata bundle, an empty or absent APPLICATION_ID, or any exception while
            // reading the manifest all leave hasAdMobAppId false.
            BaseBundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            hasAdMobAppId = bundle != null && !TextUtils.isEmpty(bundle.getString("com.google.android.gms.ads.APPLICATION_ID"));
        } catch (Exception e) {
            hasAdMobAppId = false;
        }
        if (hasAdMobAppId) {
            // Throwable, not just Exception, is caught below, so a class-loading error from a
            // missing Ad Manager library yields false instead of crashing.
            boolean found = false;
            try {
                // Touching AdManagerAdView checks that the Ad Manager classes are available
                int i = AdManagerAdView.b;
                found = true;
            } catch (Throwable ignored) {
            }
            if (found) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    @Override
    public Ad2 createAd(@NonNull AdContext adContext,
                        @NonNull AdConfig adConfig,
                        @NonNull AdsFormat adType,
                        @NonNull Waterfall.Configuration.AdUnit adUnit,
                        @NonNull AdCallbacks.AdRequestCallbacks adFetchEvent) {
        // Plain Banner and Banner_320x50 share AdSize.BANNER; 728x90 maps to LEADERBOARD and
        // 300x250 to MEDIUM_RECTANGLE.
        switch (adType) {
            case Interstitial:
            case InterstitialStatic:
            case InterstitialVideo:
                return new InterstitialAdWrapper(adContext, adConfig, adType, adUnit, adFetchEvent);
            case Rewarded:
            case RewardedStatic:
            case RewardedVideo:
                return new RewardedAdWrapper(adContext, adConfig, adType, adUnit, adFetchEvent);
            case Banner:
            case Banner_320x50:
                return new AdManagerBannerAd(adContext, adConfig, adType, adUnit, adFetchEvent, AdSize.BANNER);
            case Banner_728x90:
                return new AdManagerBannerAd(adContext, adConfig, adType, adUnit, adFetchEvent, AdSize.LEADERBOARD);
            case Banner_300x250:
                return new AdManagerBannerAd(adContext, adConfig, adType, adUnit, adFetchEvent, AdSize.MEDIUM_RECTANGLE);
        }
        // Any format not listed above falls through to null, so callers must handle the case where
        // this adapter cannot serve the request.
        return null;
    }

    @Nullable
    @Override
    public AdapterVersion getVersion() {
        // Built from the SDK's major, minor and micro parts; for example, a VersionInfo of 22.6.0
        // gives AdapterVersion(22, 6, 0).
        VersionInfo versionInfo = MobileAds.getVersion();
        return new AdapterVersion(versionInfo.getMajorVersion(), versionInfo.getMinorVersion(), versionInfo.getMicroVersion());
    }
}
