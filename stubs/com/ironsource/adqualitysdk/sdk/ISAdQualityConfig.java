// Stand-in for the ironSource Ad Quality SDK's config (see IronSourceAdQuality).
package com.ironsource.adqualitysdk.sdk;

public final class ISAdQualityConfig {
    final boolean testMode;
    final ISAdQualityInitListener listener;

    private ISAdQualityConfig(boolean testMode, ISAdQualityInitListener listener) {
        this.testMode = testMode;
        this.listener = listener;
    }

    public static final class Builder {
        private boolean testMode;
        private ISAdQualityInitListener listener;

        /**
         * Ignores the level, unlike the SDK, which applies it to its logging.
         */
        public Builder setLogLevel(ISAdQualityLogLevel level) {
            return this;
        }

        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Builder setAdQualityInitListener(ISAdQualityInitListener listener) {
            this.listener = listener;
            return this;
        }

        public ISAdQualityConfig build() {
            return new ISAdQualityConfig(testMode, listener);
        }
    }
}
