package consent.migration

import consent2.ConsentConfig
import geo.RegionManager
import optin.OptInConsentManager

/**
 * Holds the consent config together with the region and opt-in managers.
 */
internal class ConsentMigrationConfig(
    val config: ConsentConfig,
    val regionManager: RegionManager,
    val optInConsent: OptInConsentManager
)
