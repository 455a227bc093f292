package billing2

/**
 * What one product details query asked for: its ids and their product type.
 */
internal data class ProductQueryContext(
    val products: List<String>,
    val productType: String
)
