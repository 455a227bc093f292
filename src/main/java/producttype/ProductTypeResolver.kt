package producttype

import com.android.billingclient.api.BillingClient

/**
 * Tells a product id's type: a subscription when it is one of [subscriptions], else a one-time
 * product.
 */
internal class ProductTypeResolver(private val subscriptions: Set<String>) {
    fun getProductType(productId: String): String =
        if (productId in subscriptions) BillingClient.SkuType.SUBS else BillingClient.SkuType.INAPP
}
