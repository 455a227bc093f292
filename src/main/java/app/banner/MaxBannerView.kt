package app.banner

import adunit.AdUnit
import com.applovin.mediation.MaxAdViewConfiguration
import com.applovin.mediation.ads.MaxAdView
import java.util.concurrent.atomic.AtomicBoolean

/** A MAX banner view of one ad unit, kept in a [MaxBannerViewPool]; [inUse] while it holds a load. */
class MaxBannerView(val adUnit: AdUnit, configuration: MaxAdViewConfiguration) : MaxAdView(adUnit.id, configuration) {
    val inUse = AtomicBoolean(false)
}
