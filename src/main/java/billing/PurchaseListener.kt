package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app's purchase listener. A purchase update from the store starts a refresh, and a refresh
 * hands its valid purchases here ([process]), where they are published on [purchases].
 */
internal class PurchaseListener(private val manager: BillingManager) : PurchasesUpdatedListener {

    val purchases = MutableSharedFlow<List<Purchase>>(replay = 1)

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        manager.refreshPurchases()
    }

    suspend fun process(purchases: List<Purchase>) = this.purchases.emit(purchases)
}
