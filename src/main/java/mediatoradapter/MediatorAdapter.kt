package mediatoradapter

import adapterenv.AdapterEnvironment
import adapters.ConfiguredAdapter
import adslog.AdsLog
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import config.AdsConfig
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import mediatorlog.MediatorLogger

/** The MAX mediation's adapter: it initialises the MAX SDK once in the app's process. */
class MediatorAdapter(
    config: AdsConfig.MediatorConfig,
    private val extraConfig: AdsConfig.NetworkConfig,
    private val logger: MediatorLogger,
    val environment: AdapterEnvironment,
) : ConfiguredAdapter<AdsConfig.MediatorConfig>(config) {

    init {
        if (initialized.compareAndSet(false, true)) {
            val initConfig = AppLovinSdkInitializationConfiguration.builder(config.sdkKey)
                .setMediationProvider("max")
                .build()
            AppLovinSdk.getInstance(environment.context).initialize(initConfig) {
                val log = AdsLog.log
                if (log.isEnabled) {
                    log.logger.log(Level.INFO, "[MAX] initialized")
                }
            }
        }
    }

    fun state(): State = State(config)

    class State(val config: AdsConfig.MediatorConfig)

    private companion object {
        val initialized = AtomicBoolean(false)
    }
}
