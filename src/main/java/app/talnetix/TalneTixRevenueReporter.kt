/*
 * Converts one ad revenue into an IronSource ad quality custom mediation revenue and sends it
 * through the SDK singleton, guarded by the shared init flag. The AdFormat maps one-to-one to an
 * ISAdQualityAdType, and the revenue is clamped at zero before the object is built.
 */
package app.talnetix

import adqualitylog.TalneTixLog
import com.lorrafen.ads.AdFormat
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality
import java.util.logging.Level
import kotlin.math.max

internal class TalneTixRevenueReporter(
    private val initListener: TalneTixInitListener
) {

    /**
     * Sends one ad revenue to IronSource TalneTix as AdMob-mediated custom revenue. It is dropped
     * with a warning while the init flag is unset.
     */
    fun reportRevenue(format: AdFormat, revenue: Double) {
        if (!initListener.initialized.get()) {
            if (TalneTixLog.enabled) {
                TalneTixLog.logger.log(Level.WARNING, "[TalneTix] not initialized! Skip reporting")
            }
            return
        }

        val talneTixRevenue = ISAdQualityCustomMediationRevenue.Builder()
            .setMediationNetwork(ISAdQualityMediationNetwork.ADMOB)
            .setAdType(
                when (format) {
                    AdFormat.BANNER -> ISAdQualityAdType.BANNER
                    AdFormat.INTERSTITIAL -> ISAdQualityAdType.INTERSTITIAL
                    AdFormat.REWARDED_VIDEO -> ISAdQualityAdType.REWARDED_VIDEO
                }
            )
            .setRevenue(max(revenue, 0.0))
            .build()
        IronSourceAdQuality.getInstance().sendCustomMediationRevenue(talneTixRevenue)

        if (TalneTixLog.enabled) {
            TalneTixLog.logger.log(Level.FINE, "[TalneTix] [${format.name}] revenue ($revenue) sent")
        }
    }
}
