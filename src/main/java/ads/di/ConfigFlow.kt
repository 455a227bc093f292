package ads.di

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l4.AdsConfig
import l4.ConfigSelector

class ConfigFlow(
    private val source: Flow<AdsConfig>,
    private val selector: ConfigSelector,
) : Flow<AdsConfig> {
    override suspend fun collect(collector: FlowCollector<AdsConfig>) {
        source.collect {
            // Passes only configs whose mediator network matches the selector's, which is read
            // again for each item.
            if (it.mediatorNetwork == selector.mediatorNetwork) {
                collector.emit(it)
            }
        }
    }
}
