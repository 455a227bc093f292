/*
 * Wraps each consent-related manager in an event-info object, one for each source of consent,
 * device or region data, and collects them in one holder. The two region infos share the same
 * RegionManager. managerEventInfo is built from five of the infos created above, so those fields
 * must be initialized first, and their declaration order ensures this.
 */
package consent

import aj.CcpaConsentInfo
import aj.ConsentManagerEventInfo
import aj.ConsentSendsInfo
import aj.EasyConsentInfo
import aj.GdprConsentInfo
import aj.LimitAdTrackingInfo
import aj.OptInConsentInfo
import aj.RegionInfo
import aj.RegionSourceInfo
import geo.RegionManager
import device.DeviceStateTracker
import consentsync.ConsentSyncManager
import privacy.PrivacyConsentManager
import easyconsent.EasyConsentManager
import gdpr.GdprConsentManager
import optin.OptInConsentManager

internal class ConsentComponents(
    deviceState: DeviceStateTracker,
    regionManager: RegionManager,
    easyConsent: EasyConsentManager,
    gdprConsent: GdprConsentManager,
    privacyConsent: PrivacyConsentManager,
    consentSync: ConsentSyncManager,
    optInConsent: OptInConsentManager
) {
    val limitAdTrackingInfo = LimitAdTrackingInfo(deviceState)
    val regionInfo = RegionInfo(regionManager)
    val regionSourceInfo = RegionSourceInfo(regionManager)
    val easyConsentInfo = EasyConsentInfo(easyConsent)
    val gdprConsentInfo = GdprConsentInfo(gdprConsent)
    val ccpaConsentInfo = CcpaConsentInfo(privacyConsent)
    val consentSendsInfo = ConsentSendsInfo(consentSync)
    val optInConsentInfo = OptInConsentInfo(optInConsent)
    /**
     * Leaves out regionSourceInfo, consentSendsInfo and optInConsentInfo.
     */
    val managerEventInfo = ConsentManagerEventInfo(limitAdTrackingInfo, regionInfo, easyConsentInfo, gdprConsentInfo, ccpaConsentInfo)
}
