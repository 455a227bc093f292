/*
 * Forwards only the configs from the source flow whose mediator network equals the selector's and
 * drops the rest.
 */
package ads.di

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import config.AdsConfig
import config.ConfigComparator

class ConfigFlow(
    private val source: Flow<AdsConfig>,
    private val selector: ConfigComparator,
) : Flow<AdsConfig> {
    override suspend fun collect(collector: FlowCollector<AdsConfig>) {
        source.collect {
            // Checked anew for each emission, so matching configs pass through whenever they
            // arrive.
            if (it.mediatorNetwork == selector.mediatorNetwork) {
                collector.emit(it)
            }
        }
    }
}
