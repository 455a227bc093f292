// Stand-in for the AppLovin MAX SDK's ad formats (see AppLovinSdk): the banner heights, in dp.
package com.applovin.mediation;

import android.app.Activity;
import com.applovin.sdk.AppLovinSdkUtils;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(50);
    public static final MaxAdFormat LEADER = new MaxAdFormat(90);

    private final AppLovinSdkUtils.Size size;

    private MaxAdFormat(int height) {
        size = new AppLovinSdkUtils.Size(height);
    }

    public AppLovinSdkUtils.Size getAdaptiveSize(Activity activity) {
        return size;
    }
}
