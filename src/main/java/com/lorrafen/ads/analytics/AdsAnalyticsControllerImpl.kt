/*
 * Holds the analytics trackers taken from AnalyticsComponents and exposes an observable config.
 * Assigning a config that differs from the current one pushes its revenue-N impression count into
 * the LTV tracker and replaces the global set of enabled ad networks. The starting config from the
 * dependencies does not go through afterChange, so neither side is updated until the first
 * assignment.
 */
package com.lorrafen.ads.analytics

import adnetworks.AdNetworkSets
import analyticscomponents.AnalyticsComponents
import androidx.annotation.Keep
import com.lorrafen.ads.analytics.config.AnalyticsConfig
import commonanalytics.CommonAnalyticsData
import commoninfo.CommonInfoProvider
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import revenue.LtvTracker
import revenue.RevenueTracker

@Suppress("LeakingThis")
class AdsAnalyticsControllerImpl(
    dependencies: AnalyticsComponents,
) {

    @Keep
    private val commonAnalyticsData: CommonAnalyticsData = dependencies.commonAnalyticsData

    val analyticsTracker: CommonInfoProvider = dependencies.commonInfoProvider

    @Keep
    private val revenueTracker: RevenueTracker = dependencies.revenueTracker

    @Keep
    private val revenueNImpressionTracker: LtvTracker = dependencies.ltvTracker

    var config: AnalyticsConfig by ConfigObserver(dependencies.config)

    private inner class ConfigObserver(initialValue: AnalyticsConfig) :
        ObservableProperty<AnalyticsConfig>(initialValue) {

        override fun afterChange(
            property: KProperty<*>,
            oldValue: AnalyticsConfig,
            newValue: AnalyticsConfig,
        ) {
            // Assigning an equal config does nothing, so the tracker and network set are only
            // touched on a real change.
            if (oldValue == newValue) return
            val tracker = revenueNImpressionTracker
            val impressions = newValue.revenueNImpressions()
            // The change callback fires only when the count differs, e.g. 5 to 8 notifies but 5 to
            // 5 does not; impressionCount is assigned either way.
            if (tracker.impressionCount != impressions) {
                tracker.onImpressionCountChanged(impressions)
            }
            tracker.impressionCount = impressions
            AdNetworkSets.enabledNetworks = newValue.adNetworks()
        }
    }

}
