// Stand-in for the ironSource Ad Quality SDK (see IronSourceAdQuality).
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityLogLevel { INFO }
