/*
 * Turns the billing client's callback-based setup into a suspended result. A successful setup
 * resumes the waiting continuation with the client, and any other outcome resumes it with a
 * BillingException. Both callbacks log at FINE when billing logging is enabled. Results can arrive
 * after the coroutine was cancelled or already resumed, so each callback checks isActive first.
 */
package billing.connection

import billing.error.BillingException
import billinglog.BillingLog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import java.util.logging.Level
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Billing client setup listener which can be used to resume the original [continuation]
 * as soon as the setup phase is complete.
 */
internal class BillingSetupListener(
    private val continuation: CancellableContinuation<BillingClient>,
    private val billingClient: BillingClient
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val log = BillingLog.log
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "[BillingClient] onBillingSetupFinished(billingResult:$billingResult)")
        }
        // A cancelled or already resumed continuation must not be resumed again, so only an active
        // one receives the result.
        if (continuation.isActive) {
            if (billingResult.responseCode == BillingResponseCode.OK) {
                continuation.resume(billingClient)
            } else {
                // Every non-OK response code becomes an exception through
                // BillingException.fromResponseCode.
                continuation.resumeWithException(
                    BillingException.fromResponseCode(billingResult.responseCode)
                )
            }
        } else {
            // Setup finished after the waiter had gone, so the unused client is shut down if it is
            // ready.
            if (billingClient.isReady) {
                billingClient.endConnection()
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        val log = BillingLog.log
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "[BillingClient] onBillingServiceDisconnected")
        }
        // A disconnect before setup completes fails the waiting connect. After resumption the
        // disconnect is not handled here, and getClient only notices it through isReady on its
        // next call.
        if (continuation.isActive) {
            // A failure in endConnection is swallowed so the exception below is still delivered.
            runCatching {
                billingClient.endConnection()
            }
            continuation.resumeWithException(
                BillingException.fromThrowable(Throwable("Billing service disconnected"))
            )
        }
    }
}
