package consent.migration

import appconfig.AppConfig
import consent.optin.OptInInfoProvider
import consent.optin.RegionProvider

/**
 * Holds the app config together with the region and opt-in providers.
 */
internal class ConsentMigrationConfig(
    val config: AppConfig,
    val regionProvider: RegionProvider,
    val optInInfoProvider: OptInInfoProvider
)
