// Stand-in for the ironSource Ad Quality SDK's init callbacks (see IronSourceAdQuality).
package com.ironsource.adqualitysdk.sdk;

public interface ISAdQualityInitListener {
    void adQualitySdkInitSuccess();

    void adQualitySdkInitFailed(ISAdQualityInitError error, String message);
}
