package config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The ads configs delivered while the app runs, in order; [update] delivers one. Nothing in the
 * app fetches a remote config yet, so the app starts with the config it was given.
 */
class ConfigManager : Flow<AdsConfig> {
    private val configs = MutableSharedFlow<AdsConfig>(replay = 1)

    fun update(config: AdsConfig) {
        configs.tryEmit(config)
    }

    override suspend fun collect(collector: FlowCollector<AdsConfig>) = configs.collect(collector)
}

/** Passes the configs of the mediation that [initialConfig] names. */
class ConfigComparator(initialConfig: AdsConfig) {
    val mediatorNetwork: AdsConfig.MediatorNetwork = initialConfig.mediatorNetwork()
}
