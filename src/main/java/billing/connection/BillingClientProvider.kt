/*
 * Hands out a connected BillingClient and reconnects when the cached one is not ready. getClient
 * runs under a mutex and either returns the cached ready client or calls connect and caches the
 * result. connect ends any previous client, builds a new one with the purchase listener and
 * pending one-time purchases, and suspends until BillingSetupListener resumes it.
 */
package billing.connection

import android.app.Application
import billing.PurchaseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Provider with lazy initialization of [BillingClient].
 */
internal class BillingClientProvider(
    private val application: Application,
    private val purchaseListener: PurchaseListener
) {

    /**
     * Serializes getClient so that concurrent callers share one connection attempt.
     */
    private val connectionMutex = Mutex()
    private var billingClient: BillingClient? = null

    suspend fun connect(): BillingClient {
        // The cache is cleared before the old connection ends, so the field never keeps a client
        // that was shut down here.
        val previous = billingClient?.also {
            billingClient = null
        }
        // Failures from ending the old client are swallowed so they cannot block building the new
        // one.
        runCatching {
            previous?.endConnection()
        }
        return suspendCancellableCoroutine { continuation ->
            val newClient = BillingClient.newBuilder(application)
                .setListener(purchaseListener)
                .enablePendingPurchases(
                    PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts()
                        .build()
                )
                .build()
            newClient.startConnection(
                BillingSetupListener(
                    continuation = continuation,
                    billingClient = newClient
                )
            )
            // If the caller is cancelled while waiting, the handler ends the new client's
            // connection, but only if it already reports ready.
            continuation.invokeOnCancellation(
                handler = BillingDisconnectHandler(billingClient = newClient)
            )
        }
    }

    suspend fun getClient(): BillingClient {
        return connectionMutex.withLock {
            val current = billingClient
            when {
                // A null client, or one that is no longer ready, leads to a fresh connect.
                current?.isReady == true -> current
                else -> connect().also {
                    // The client is cached only after setup succeeds; if connect throws, the field
                    // stays null and the next call retries.
                    billingClient = it
                }
            }
        }
    }
}
