package levelplayadapter

import adapterenv.AdapterEnvironment
import adapters.ConfiguredAdapter
import config.AdsConfig
import levelplaylog.LevelPlayLogger

/** The LevelPlay (ironSource) mediation's adapter. */
class LevelPlayAdapter(
    private val logger: LevelPlayLogger,
    config: AdsConfig.LevelPlayConfig,
    private val environment: AdapterEnvironment,
) : ConfiguredAdapter<AdsConfig.LevelPlayConfig>(config)
