/*
 * A coroutine exception handler, registered under the context key it is given, that logs each
 * uncaught exception as a warning through BillingLog, or ignores it when that log is disabled.
 */
package billing

import java.util.logging.Level
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import billinglog.BillingLog

internal class BillingExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val log = BillingLog.log
        if (!log.isEnabled) {
            return
        }
        log.logger.log(Level.WARNING, "BillingManager error", exception)
    }
}
