// Stand-in for Google Mobile Ads (an ad service): initialisation answers at once; a banner
// (AdManagerAdView) or full-screen ad (AdManagerInterstitialAd, RewardedAd) load answers on the main
// thread with a plain placeholder ad, or fails with no fill (code 3) while a test sets noFill. A
// banner shown on screen reports its impression and its paid event (a placeholder earns nothing);
// a full-screen ad shows its placeholder over the activity, and its "Close" control dismisses it.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    /** Set by a test: loads find no ad. */
    public static volatile boolean noFill;

    /** How many times the SDK was initialised in this process. */
    public static int initializations;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initializations++;
        System.out.println("[GMA] initialize");
    }

    public static VersionInfo getVersion() {
        return new VersionInfo(0, 0, 0);
    }
}
