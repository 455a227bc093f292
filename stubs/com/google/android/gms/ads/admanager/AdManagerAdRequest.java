// Stand-in for Google Mobile Ads' Ad Manager request (see MobileAds): the request agent and custom
// targeting it was built with.
package com.google.android.gms.ads.admanager;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AdManagerAdRequest {
    public final String requestAgent;
    public final Map<String, String> customTargeting;

    private AdManagerAdRequest(Builder builder) {
        requestAgent = builder.requestAgent;
        customTargeting = builder.customTargeting;
    }

    public static final class Builder {
        private String requestAgent;
        private final Map<String, String> customTargeting = new LinkedHashMap<>();

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
