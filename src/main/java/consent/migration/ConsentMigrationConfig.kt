package consent.migration

import consent2.ConsentConfig as AppConfig
import geo.RegionManager as RegionProvider
import optin.OptInConsentManager as OptInInfoProvider

/**
 * Holds the app config together with the region and opt-in providers.
 */
internal class ConsentMigrationConfig(
    val config: AppConfig,
    val regionProvider: RegionProvider,
    val optInInfoProvider: OptInInfoProvider
)
