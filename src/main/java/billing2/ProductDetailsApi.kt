package billing2

import com.android.billingclient.api.ProductDetails

/**
 * The store's details of the products asked for.
 */
internal interface ProductDetailsApi {
    suspend fun getProductDetails(products: ArrayList<String>): List<ProductDetails>
}
