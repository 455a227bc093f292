// Stand-in for the ironSource (LevelPlay) mediation SDK, an ad service: it keeps the demand-only
// listeners the app registers; the ad network callbacks would arrive through them.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;

public final class IronSource {
    public static ISDemandOnlyInterstitialListener interstitialListener;
    public static ISDemandOnlyRewardedVideoListener rewardedVideoListener;

    private IronSource() {}

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }
}
