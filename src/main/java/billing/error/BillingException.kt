package billing.error

/**
 * A billing call that failed: a response code other than OK, or a lost connection.
 */
internal class BillingException(message: String?, cause: Throwable? = null) : Exception(message, cause) {

    companion object {
        fun fromResponseCode(responseCode: Int) = BillingException("Billing response code $responseCode")

        fun fromThrowable(throwable: Throwable) = BillingException(throwable.message, throwable)
    }
}
