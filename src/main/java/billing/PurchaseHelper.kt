package billing

import com.android.billingclient.api.Purchase

/**
 * The check each restored purchase passes, and where the valid ones go.
 */
internal class PurchaseHelper(val validator: PurchaseValidator, val actions: PurchaseListener)

/**
 * A purchase is valid once it is paid: a pending one is not.
 */
internal class PurchaseValidator {
    fun isValid(purchase: Purchase) = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
}
