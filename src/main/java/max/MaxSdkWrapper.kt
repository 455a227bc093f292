package max

import android.os.Handler
import android.os.Looper
import config.AdsConfig
import kotlinx.coroutines.Deferred
import lifecycle.ApplicationTracker

/** The MAX SDK as its banner mediation reads it: whether it is initialised and what it runs with. */
interface MaxSdkWrapper {
    val state: Any
    val initialization: Deferred<Unit>
    val isInitialized: Boolean
    val applicationTracker: ApplicationTracker

    /** The state of an initialised SDK. */
    class Initialized(val config: Config)

    /** The mediation's config and its banner ad unit, as the latest config update gave them. */
    interface Config {
        fun mediatorConfig(): AdsConfig.MediatorConfig

        fun bannerSettings(): AdsConfig.UnitConfig
    }
}

private val main = Handler(Looper.getMainLooper())

/** Posts [task] to the main thread. */
fun runOnMain(task: Runnable) {
    main.post(task)
}
