package app.banner

import com.applovin.mediation.MaxAdRequestListener

/** Tells the pool's event tracker each request a banner view starts. */
internal class BannerAdLoadListenerHolder(private val pool: MaxBannerViewPool) : MaxAdRequestListener {
    override fun onAdRequestStarted(adUnitId: String) {
        pool.eventTracker.trackRequest(adUnitId)
    }
}
