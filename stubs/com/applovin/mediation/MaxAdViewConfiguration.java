// Stand-in for the AppLovin MAX SDK's banner view configuration (see AppLovinSdk).
package com.applovin.mediation;

public final class MaxAdViewConfiguration {
    public enum AdaptiveType { ANCHORED, INLINE }

    public final AdaptiveType adaptiveType;

    private MaxAdViewConfiguration(AdaptiveType adaptiveType) {
        this.adaptiveType = adaptiveType;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AdaptiveType adaptiveType;

        public Builder setAdaptiveType(AdaptiveType adaptiveType) {
            this.adaptiveType = adaptiveType;
            return this;
        }

        public MaxAdViewConfiguration build() {
            return new MaxAdViewConfiguration(adaptiveType);
        }
    }
}
