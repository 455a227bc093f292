/*
 * Reports whether a given config equals the one fixed at construction.
 */
package ads.di

import config.AdsConfig

class ConfigMatcher(private val config: AdsConfig) {
    suspend operator fun invoke(item: AdsConfig): Boolean {
        return item == config
    }
}
