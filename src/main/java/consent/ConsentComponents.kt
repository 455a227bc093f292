package consent

import aj.ConsentClock
import aj.ConsentCollector
import aj.ConsentDispatcher
import aj.ConsentFetcher
import aj.ConsentHandler
import aj.ConsentNotifier
import aj.ConsentThrottler
import aj.ConsentTicker
import aj.ConsentTracker
import geo.RegionManager
import device.DeviceStateTracker
import consentsync.ConsentSyncManager
import privacy.PrivacyConsentManager
import easyconsent.EasyConsentManager
import gdpr.GdprConsentManager
import optin.OptInConsentManager

/**
 * Creates each consent component once; the dispatcher receives the same instances this class
 * exposes.
 */
internal class ConsentComponents(
    deviceState: DeviceStateTracker,
    regionManager: RegionManager,
    easyConsent: EasyConsentManager,
    gdprConsent: GdprConsentManager,
    privacyConsent: PrivacyConsentManager,
    consentSync: ConsentSyncManager,
    optInConsent: OptInConsentManager
) {
    val fetcher = ConsentFetcher(deviceState)
    val handler = ConsentHandler(regionManager)
    val ticker = ConsentTicker(regionManager)
    val tracker = ConsentTracker(easyConsent)
    val clock = ConsentClock(gdprConsent)
    val throttler = ConsentThrottler(privacyConsent)
    val notifier = ConsentNotifier(consentSync)
    val collector = ConsentCollector(optInConsent)
    /**
     * Must stay after the five components it takes, since it needs them already built.
     */
    val dispatcher = ConsentDispatcher(fetcher, handler, tracker, clock, throttler)
}
