package agate

import activitytracker.ActivityTracker
import agateconfig.AgateConfig
import android.content.Context
import consentlog.ConsentLog
import ji.AppStateStore
import java.util.logging.Level
import zi.AppTrackerEvents

/**
 * The app block: keeps the parameters the consent server last sent, and applies them to the
 * config that the consent flow reads on each check.
 */
internal class AgateController(
    context: Context,
    val store: AppStateStore,
    events: AppTrackerEvents,
    activityTracker: ActivityTracker,
) : Agate {

    fun dispatch(action: AgateAction) {
        when (action) {
            is AgateAction.UpdateParams -> store.params.set(action.params)
            else -> store.config.value = AgateConfig(store.params.get().mode)
        }
        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[Agate] $action: ${store.config.value}")
        }
    }

    suspend fun handle(action: AgateAction) = dispatch(action)
}
