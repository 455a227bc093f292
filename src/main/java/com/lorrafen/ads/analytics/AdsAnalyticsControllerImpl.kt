package com.lorrafen.ads.analytics

import androidx.annotation.Keep
import com.lorrafen.ads.analytics.config.AnalyticsConfig
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import t3.AbTestWaterfallTracker
import v3.AdsAnalyticsDependencies
import x3.AnalyticsTracker
import y3.RevenueNImpressionTracker
import y3.RevenueTracker
import z7.AdNetworkState

@Suppress("LeakingThis")
internal class AdsAnalyticsControllerImpl(
    dependencies: AdsAnalyticsDependencies,
) {

    @Keep
    private val abTestWaterfallTracker: AbTestWaterfallTracker = dependencies.abTestWaterfallTracker

    val analyticsTracker: AnalyticsTracker = dependencies.analyticsTracker

    @Keep
    private val revenueTracker: RevenueTracker = dependencies.revenueTracker

    @Keep
    private val revenueNImpressionTracker: RevenueNImpressionTracker = dependencies.revenueNImpressionTracker

    /**
     * Assigning config runs ConfigObserver; the initial value from dependencies triggers no
     * afterChange.
     */
    var config: AnalyticsConfig by ConfigObserver(dependencies.config)

    private inner class ConfigObserver(initialValue: AnalyticsConfig) :
        ObservableProperty<AnalyticsConfig>(initialValue) {

        override fun afterChange(
            property: KProperty<*>,
            oldValue: AnalyticsConfig,
            newValue: AnalyticsConfig,
        ) {
            // An equal config changes nothing, so reassigning the same config neither notifies the
            // tracker nor resets the ad networks.
            if (oldValue == newValue) return
            val tracker = revenueNImpressionTracker
            val impressions = newValue.revenueNImpressions()
            // The tracker is notified only when the count differs, but the count is stored in
            // every case.
            if (tracker.impressionCount != impressions) {
                tracker.onImpressionCountChanged(impressions)
            }
            tracker.impressionCount = impressions
            AdNetworkState.adNetworks = newValue.adNetworks()
        }
    }

}
