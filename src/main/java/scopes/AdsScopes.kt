package scopes

import adslog.AdsLog
import dispatchers.AppDispatchers
import java.util.logging.Level
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** The ads stack's coroutine scopes: its own work on the main thread, config updates in the background. */
object AdsScopes {
    private val handler = CoroutineExceptionHandler { _, exception ->
        val log = AdsLog.log
        if (log.isEnabled) {
            log.logger.log(Level.SEVERE, "Unhandled Exception Received: " + exception.message, exception)
        }
    }

    val adsScope: CoroutineScope = CoroutineScope(SupervisorJob() + AppDispatchers.main + handler)

    val defaultScope: CoroutineScope = CoroutineScope(SupervisorJob() + AppDispatchers.background + handler)
}
