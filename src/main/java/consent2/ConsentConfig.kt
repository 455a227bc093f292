package consent2

/**
 * The consent code's settings: where its server is.
 */
data class ConsentConfig(val baseUrl: String)
