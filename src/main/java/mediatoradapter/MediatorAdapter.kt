/*
 * Starts the MAX SDK at most once per process and gives the banner code its readiness and config.
 * The first instance to win the compareAndSet on the shared flag calls initialize. The SDK's
 * callback then completes the shared deferred, which every instance's initialization,
 * isInitialized and state read. Later instances never call initialize but see the same completion.
 */
package mediatoradapter

import adapterenv.AdapterEnvironment
import adapters.ConfiguredAdapter
import adslog.AdsLog
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import config.AdsConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import lifecycle.ApplicationTracker
import max.MaxSdkWrapper
import java.util.logging.Level
import mediatorlog.MediatorLogger

/** The MAX mediation's adapter: it initialises the MAX SDK once in the app's process, and is the SDK its banners read. */
class MediatorAdapter(
    config: AdsConfig.MediatorConfig,
    private val extraConfig: AdsConfig.NetworkConfig,
    private val logger: MediatorLogger,
    val environment: AdapterEnvironment,
) : ConfiguredAdapter<AdsConfig.MediatorConfig>(config), MaxSdkWrapper, MaxSdkWrapper.Config {
    override val initialization: Deferred<Unit> get() = initializations

    /**
     * Becomes true for every instance once the first one's SDK callback has run, because the
     * deferred is shared.
     */
    override val isInitialized get() = initialization.isCompleted

    /**
     * Unit until then, and afterwards an Initialized carrying this adapter as its Config.
     */
    override val state: Any get() = if (isInitialized) MaxSdkWrapper.Initialized(this) else Unit

    override val applicationTracker = ApplicationTracker(environment.activityTracker)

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
                // Until this runs, anything awaiting initialization stays suspended, and a
                // callback that never comes leaves it pending.
                initializations.complete(Unit)
            }
        }
    }

    override fun mediatorConfig() = config

    override fun bannerSettings(): AdsConfig.UnitConfig = config.bannerConfig()

    fun state(): State = State(config)

    class State(val config: AdsConfig.MediatorConfig)

    private companion object {
        val initialized = AtomicBoolean(false)

        /** Completes once the SDK has initialised. */
        val initializations = CompletableDeferred<Unit>()
    }
}
