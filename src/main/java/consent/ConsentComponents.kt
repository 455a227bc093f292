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
    syncer: DeviceStateTracker,
    statusSource: RegionManager,
    timeSource: EasyConsentManager,
    storeSource: GdprConsentManager,
    throttlePolicy: PrivacyConsentManager,
    eventSink: ConsentSyncManager,
    stateSource: OptInConsentManager
) {
    val fetcher = ConsentFetcher(syncer)
    val handler = ConsentHandler(statusSource)
    val ticker = ConsentTicker(statusSource)
    val tracker = ConsentTracker(timeSource)
    val clock = ConsentClock(storeSource)
    val throttler = ConsentThrottler(throttlePolicy)
    val notifier = ConsentNotifier(eventSink)
    val collector = ConsentCollector(stateSource)
    /**
     * Must stay after the five components it takes, since it needs them already built.
     */
    val dispatcher = ConsentDispatcher(fetcher, handler, tracker, clock, throttler)
}
