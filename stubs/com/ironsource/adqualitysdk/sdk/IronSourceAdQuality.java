// Stand-in for the ironSource Ad Quality SDK (an ad service, not on Maven Central): it takes its
// initialisation and the custom mediation revenues it is sent, prints them and keeps them, and
// answers its init listener at once.
package com.ironsource.adqualitysdk.sdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public final class IronSourceAdQuality {
    private static final IronSourceAdQuality INSTANCE = new IronSourceAdQuality();

    /** The app keys this process initialised the SDK with, in order. */
    public final List<String> initializedKeys = new ArrayList<>();
    public final List<ISAdQualityCustomMediationRevenue> revenues = new ArrayList<>();

    public static IronSourceAdQuality getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String appKey, ISAdQualityConfig config) {
        initializedKeys.add(appKey);
        System.out.println("[AdQuality] initialize appKey=" + appKey + " testMode=" + config.testMode);
        if (config.listener != null) {
            config.listener.adQualitySdkInitSuccess();
        }
    }

    public void sendCustomMediationRevenue(ISAdQualityCustomMediationRevenue revenue) {
        revenues.add(revenue);
        System.out.println("[AdQuality] revenue " + revenue.adType + " " + revenue.revenue);
    }
}
