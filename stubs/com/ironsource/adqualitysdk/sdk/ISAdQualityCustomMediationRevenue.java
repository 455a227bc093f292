// Stand-in for the ironSource Ad Quality SDK's custom revenue (see IronSourceAdQuality).
package com.ironsource.adqualitysdk.sdk;

public final class ISAdQualityCustomMediationRevenue {
    public final ISAdQualityMediationNetwork network;
    public final ISAdQualityAdType adType;
    public final double revenue;

    private ISAdQualityCustomMediationRevenue(Builder builder) {
        network = builder.network;
        adType = builder.adType;
        revenue = builder.revenue;
    }

    public static final class Builder {
        private ISAdQualityMediationNetwork network;
        private ISAdQualityAdType adType;
        private double revenue;

        public Builder setMediationNetwork(ISAdQualityMediationNetwork network) {
            this.network = network;
            return this;
        }

        public Builder setAdType(ISAdQualityAdType adType) {
            this.adType = adType;
            return this;
        }

        public Builder setRevenue(double revenue) {
            this.revenue = revenue;
            return this;
        }

        public ISAdQualityCustomMediationRevenue build() {
            return new ISAdQualityCustomMediationRevenue(this);
        }
    }
}
