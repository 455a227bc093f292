/*
 * Fetches Play Billing product details for a list of product ids. The type resolver sorts the ids
 * into a subscription group and an in-app group, and each non-empty group gets its own query on a
 * client from the provider. The companion helper suspends the caller and hands the coroutine
 * continuation, a fresh single-shot flag and a query context to a ProductDetailsResponseHandler,
 * which is registered as the listener for queryProductDetailsAsync. The single-id and typed entry
 * points reuse that helper without any splitting.
 */
package billing2

import billing.connection.BillingClientProvider
import billinglog.BillingLog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.suspendCancellableCoroutine
import producttype.ProductTypeResolver
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

internal class ProductDetailsRepository(
    private val typeResolver: ProductTypeResolver,
    private val dataSource: BillingClientProvider
) : ProductDetailsApi {

    override suspend fun getProductDetails(products: ArrayList<String>): List<ProductDetails> {

        // The resolver is called twice per id, once per filter. Any type other than SUBS lands in
        // the in-app group, so with ["a", "b"] where only "a" resolves to SUBS, subscriptions is
        // [a] and inapp is [b].
        val subscriptions = products.filter { typeResolver.getProductType(it) == BillingClient.SkuType.SUBS }
        val inapp = products.filter { typeResolver.getProductType(it) != BillingClient.SkuType.SUBS }

        if (BillingLog.log.isEnabled) {
            BillingLog.log.logger.log(
                Level.FINE,
                "[ProductDetailsApi] getProductDetails: Subscriptions($subscriptions), InApp($inapp)"
            )
        }

        // An empty products list gives an empty list, without a query.
        return when {

            // One client is fetched and shared by both queries. The queries run one after the
            // other: the subscription query starts only after the in-app query has suspended and
            // resumed.
            subscriptions.isNotEmpty() && inapp.isNotEmpty() -> {

                val client = dataSource.getClient()
                val inAppProductDetails = queryBillingProductDetails(
                    billingClient = client,
                    products = inapp,
                    productType = BillingClient.SkuType.INAPP
                )

                val subscriptionProductDetails = queryBillingProductDetails(
                    billingClient = client,
                    products = subscriptions,
                    productType = BillingClient.SkuType.SUBS
                )

                // Subscription results come first in the combined list, even though the in-app
                // query ran first.
                subscriptionProductDetails + inAppProductDetails
            }

            subscriptions.isNotEmpty() -> {

                val client = dataSource.getClient()
                queryBillingProductDetails(
                    billingClient = client,
                    products = subscriptions,
                    productType = BillingClient.SkuType.SUBS
                )
            }

            // Subscriptions are empty on this branch, so an empty in-app group needs no client and
            // getClient is not called.
            inapp.isEmpty() -> emptyList()

            else -> {

                val client = dataSource.getClient()

                queryBillingProductDetails(
                    billingClient = client,
                    products = inapp,
                    productType = BillingClient.SkuType.INAPP
                )
            }
        }
    }

    /**
     * The id's type comes from the resolver. The result is null when the query yields no details,
     * and only the first entry is returned if several come back.
     */
    suspend fun getProductDetailsForId(product: String): ProductDetails? {

        val productType = typeResolver.getProductType(product)
        val productDetails = queryProductDetailsOfType(listOf(product), productType)

        return productDetails.firstOrNull()
    }

    /**
     * Every id is queried under the single type the caller gives, with no check against the
     * resolver.
     */
    suspend fun queryProductDetailsOfType(
        products: List<String>,
        productType: String
    ): List<ProductDetails> {

        val client = dataSource.getClient()

        return queryBillingProductDetails(
            billingClient = client,
            products = products,
            productType = productType
        )
    }

    internal companion object {

        /**
         * The caller stays suspended until the handler resumes the continuation, and cancelling
         * the caller also ends this suspension.
         */
        private suspend fun queryBillingProductDetails(
            billingClient: BillingClient,
            products: List<String>,
            productType: String,
        ): List<ProductDetails> = suspendCancellableCoroutine { continuation ->

            val productQueryContext = ProductQueryContext(
                products = products,
                productType = productType
            )

            // Each query gets its own AtomicBoolean, so a flag set by one call never affects
            // another call.
            val detailsResponseHandler = ProductDetailsResponseHandler(
                singleShot = AtomicBoolean(false),
                continuation = continuation,
                queryContext = productQueryContext
            )

            // One Product entry per id, all sharing the same type, so mixed types must be split
            // before calling.
            val queries = products.map { product ->

                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product)
                    .setProductType(productType)
                    .build()
            }

            val query = QueryProductDetailsParams.newBuilder()
                .setProductList(queries)
                .build()

            if (BillingLog.log.isEnabled) {
                BillingLog.log.logger.log(Level.FINE, "[ProductDetailsAction] subscribe: productType($productType)")
            }

            // Results and errors arrive only through the handler passed here as the listener.
            billingClient.queryProductDetailsAsync(query, detailsResponseHandler)
        }

    }
}
