package rewardedpromo

import promoads.PromoAdsProvider

/** Promo ads as rewarded ads. */
class PromoRewardedSource(private val promoAds: PromoAdsProvider)

/** Shows promo rewarded ads. */
class PromoRewardedController(private val source: PromoRewardedSource)
