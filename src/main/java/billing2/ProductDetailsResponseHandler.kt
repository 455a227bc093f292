/*
 * Turns the billing client's product details callback into the result of a suspended query. The
 * query hands in its continuation, a shared AtomicBoolean and its ProductQueryContext. The
 * callback logs the response and then resumes the continuation at most once.
 */
package billing2

import billing.error.BillingException
import billinglog.BillingLog
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the waiting query once: with the store's details on OK, or with a BillingException
 * built from the response code. [singleShot] drops any later response.
 */
internal class ProductDetailsResponseHandler(
    private val singleShot: AtomicBoolean,
    private val continuation: CancellableContinuation<List<ProductDetails>>,
    private val queryContext: ProductQueryContext
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        val log = BillingLog.log
        // The message string is only built when the channel is enabled.
        if (log.isEnabled) {
            log.logger.log(Level.FINE, "[ProductDetailsAction] response: $queryContext, billingResult:$billingResult")
        }
        // Only the first response flips the flag. A later response, or one that comes after the
        // continuation was cancelled, returns here, because resuming an already resumed
        // continuation throws.
        if (!singleShot.compareAndSet(false, true) || !continuation.isActive) {
            return
        }
        if (billingResult.responseCode == BillingResponseCode.OK) {
            continuation.resume(productDetailsList)
        } else {
            // For example, code 3 makes the suspended call throw BillingException("Billing
            // response code 3").
            continuation.resumeWithException(BillingException.fromResponseCode(billingResult.responseCode))
        }
    }
}
