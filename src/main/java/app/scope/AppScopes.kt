/*
 * Two application-wide coroutine scopes, one on the main dispatcher and one on the io dispatcher.
 * They share one exception handler that logs uncaught failures at SEVERE when consent logging is
 * enabled and drops them otherwise.
 */
package app.scope

import consentlog.ConsentLog

import dispatchers.AppDispatchers

import java.util.logging.Level

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object AppScopes {

    private val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val log = ConsentLog.log
            if (!log.isEnabled) {
                return
            }
            log.logger.log(Level.SEVERE, "Unhandled Exception Received: " + exception.message, exception)
        }
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope's other coroutines.
     */
    val mainScope: CoroutineScope = CoroutineScope(SupervisorJob() + AppDispatchers.main + handler)

    val ioScope: CoroutineScope = CoroutineScope(SupervisorJob() + AppDispatchers.io + handler)
}
