package consent.gdpr

import consent.impression.ImpressionStore
import consent.settings.BaseConsentStore
import consent.settings.ConsentSettings
import gdpr.GdprConsentState

/**
 * The GDPR consent store: its last-modified time is set when the consent is sent, not on change.
 */
internal class GdprConsentStore(settings: ConsentSettings<GdprConsentState>, impressionStore: ImpressionStore) :
    BaseConsentStore<GdprConsentState>(settings, impressionStore)
