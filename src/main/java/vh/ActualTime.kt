package vh

/**
 * The current time by the server's clock; isSynchronized is false when it could not be carried
 * forward from the last saved server time.
 */
data class ActualTime(
    val currentTimeSeconds: Long,
    val isSynchronized: Boolean
)
