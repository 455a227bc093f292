package billing

import android.app.Application
import billing.connection.BillingClientProvider
import billing.error.BillingException
import billing2.ProductDetailsRepository
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import dispatchers.AppDispatchers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import producttype.ProductTypeResolver

/**
 * The billing part: the billing client, the product details and the purchases the store reports.
 * Its jobs run in a scope where a billing error is logged and does not crash the app.
 */
internal class BillingManager(application: Application) : purchases.PurchaseTracker {

    private val scope = CoroutineScope(SupervisorJob() + AppDispatchers.io + BillingExceptionHandler(CoroutineExceptionHandler))

    val purchaseListener = PurchaseListener(this)

    val clientProvider = BillingClientProvider(application, purchaseListener)

    /** No subscription ids are named here, so each id is asked for as a one-time product. */
    val productDetails = ProductDetailsRepository(ProductTypeResolver(emptySet()), clientProvider)

    val purchaseHelper = PurchaseHelper(PurchaseValidator(), purchaseListener)

    /** The valid purchases of the last refresh. */
    var purchases: List<Purchase> = emptyList()
        private set

    fun updatePurchases(purchases: List<Purchase>) {
        this.purchases = purchases
    }

    /**
     * Restores the purchases the store reports, of both product types.
     */
    fun refreshPurchases() = scope.launch {
        val client = clientProvider.getClient()
        val purchases = listOf(SkuType.INAPP, SkuType.SUBS).flatMap { type ->
            suspendCancellableCoroutine { continuation ->
                client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, list ->
                    if (result.responseCode == BillingResponseCode.OK) {
                        continuation.resume(list)
                    } else {
                        continuation.resumeWithException(BillingException.fromResponseCode(result.responseCode))
                    }
                }
            }
        }
        RefreshPurchasesAction(this@BillingManager, purchases)()
    }
}
