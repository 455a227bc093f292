package billing.connection

import com.android.billingclient.api.BillingClient

/**
 * Ends connection only if billing client was ready.
 */
internal class BillingDisconnectHandler(
    private val billingClient: BillingClient
) : (Throwable?) -> Unit {

    /**
     * Runs when the connecting coroutine is cancelled. The cause is ignored, and a client that is
     * not ready is left untouched.
     */
    override fun invoke(cause: Throwable?) {
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }
}
