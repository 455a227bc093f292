package consent3

import app.consent.settings.EPrivacyConsentManager
import consent2.ConsentManager
import consentsync.ConsentSyncManager
import gdpr.GdprConsentManager
import vi.ConsentDataMapper

/**
 * Hands each send that the consent flow asks for (after an answer) to the consent sync, through
 * the region manager's request relay.
 */
internal class ConsentStateObserver(
    manager: ConsentManager,
    gdprConsent: GdprConsentManager,
    consentSync: ConsentSyncManager,
    consentSettingsManager: EPrivacyConsentManager,
    dataMapper: ConsentDataMapper,
) {
    init {
        consentSync.syncRequests.subscribe { manager.regionDetector.requestRelay.accept(Unit) }
    }
}
