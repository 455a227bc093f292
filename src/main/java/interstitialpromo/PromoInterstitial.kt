package interstitialpromo

import promoads.PromoAdsProvider
import session.SessionTracker
import settings.SettingsStorage

/** Promo ads as interstitials. */
class PromoInterstitialSource(private val promoAds: PromoAdsProvider)

/** Shows promo interstitials where the config allows them. */
class PromoInterstitialController(
    private val promoConfig: Boolean,
    private val source: PromoInterstitialSource,
    private val sessionTracker: SessionTracker,
    private val storage: SettingsStorage,
)
