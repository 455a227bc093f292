package bannerdata

import banneranalytics.BannerAnalytics
import bannerview.BannerContainer
import max.MaxAdInfo
import mediator.BannerRequest

/** What a loaded banner came from: its ad, the container it is in and the request it answers. */
class BannerAdData(
    val adInfo: MaxAdInfo,
    val adapter: BannerContainer,
    val isPrecache: Boolean,
    val request: BannerRequest,
    val revenueTracker: BannerAnalytics,
)
