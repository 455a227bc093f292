package com.lorrafen.ads.analytics.config;

import java.util.List;

/**
 * The ads analytics' config: the LTV period in days, the ad networks that count, and after how
 * many impressions the revenue of the first impressions is told.
 */
public record AnalyticsConfig(int ltvPeriod, List<String> adNetworks, int revenueNImpressions) {}
