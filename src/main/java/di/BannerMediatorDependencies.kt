/*
 * Gathers what the MAX banner mediation needs: five parts come from the caller, while the clock,
 * bid store and floors factory are made new for each instance.
 */
package di

import banneranalytics.BannerAnalytics
import bp.Clock
import coroutines.DispatcherProvider
import coroutines.FlowAggregator
import floors.BidStore
import floors.FloorsFactory
import max.MaxSdkWrapper
import mediatorbanner.MediatorBannerProvider

/** What the MAX banner mediation is built from. */
class BannerMediatorDependencies(
    val sdk: MaxSdkWrapper,
    val components: MediatorBannerProvider,
    val metrics: FlowAggregator<Any>,
    val eventListener: BannerAnalytics,
    val scheduler: DispatcherProvider,
) {
    val clock = Clock()

    /**
     * Each dependencies object owns its own bid store, so two instances share no bids.
     */
    val bidStore = BidStore()

    val floorsFactory = FloorsFactory()
}
