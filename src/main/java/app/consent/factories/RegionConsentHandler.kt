/*
 * One callable with two jobs chosen by id. id 0 builds a ConsentDetailsViewModel for a fragment.
 * Any other id takes a detected Region, records whether it is US_CA in the CCPA settings and
 * refreshes the manager. For US_CA with no decision yet, it also marks CCPA consent accepted.
 */
package app.consent.factories

import androidx.fragment.app.Fragment
import privacy.PrivacyConsentManager as CcpaConsentManager
import privacy.PrivacyConsentState as CcpaState
import consentdetails.ConsentDetailsViewModel
import consentlog.ConsentLog
import navigation.ConsentRouter
import geo.Region
import screenanalytics.ScreenAnalytics
import java.util.logging.Level

internal class RegionConsentHandler(
    @JvmField
    val host: Any,
    @JvmField
    val id: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (id == 0) {
            val dependencies = host as ConsentDependencies
            val fragment = p1 as Fragment
            val consent = dependencies.consent
            return ConsentDetailsViewModel(
                fragment,
                ConsentRouter(consent.navigator),
                consent.components.logger,
                ScreenAnalytics(consent.analytics(), dependencies.identity),
                consent.components.uiConfig
            )
        }

        val manager = host as CcpaConsentManager
        val region = p1 as Region

        val inCcpaRegion = region == Region.US_CA
        manager.settings.ccpaRegion().set(inCcpaRegion)
        manager.refresh()

        // Only UNKNOWN is moved to ACCEPTED; any other stored state is kept. Outside US_CA,
        // nothing beyond the flag and the refresh happens.
        if (inCcpaRegion && manager.state == CcpaState.UNKNOWN) {
            val log = ConsentLog.log
            val level = Level.CONFIG
            // The message is logged at CONFIG only when the log is enabled; updateState runs
            // either way.
            if (log.isEnabled) {
                log.logger.log(level, "[ConsentManager][CCPA] CCPA consent accepted")
            }
            manager.updateState(CcpaState.ACCEPTED)
        }
        return Unit
    }
}
