package ads.fairfax.config

/**
 * Settings for the FairFax events: batching, event lifetime,
 *  payload size and included params.
 */
class FairFaxConfig(
    val isEnabled: Boolean,
    val batchTimeThreshold: Int,
    val batchThreshold: Int,
    val eventLifetimeDays: Int,
    val maxPayloadSizeBytes: Int,
    val includedParams: Set<String>,
) {

    /**
     * The switch alone, with no batching, lifetime, size or param settings (FairFax's SDK is given
     * none of them): off unless given, as before any config.
     */
    constructor(isEnabled: Boolean = false) : this(isEnabled, 0, 0, 0, 0, emptySet())

    override fun toString(): String = buildString {
        append("FairFaxConfig(")
        append("isEnabled=$isEnabled, ")
        append("batchTimeThreshold=$batchTimeThreshold, ")
        append("batchThreshold=$batchThreshold, ")
        append("eventLifetimeDays=$eventLifetimeDays, ")
        append("maxPayloadSizeBytes=$maxPayloadSizeBytes, ")
        append("includedParams=$includedParams")
        append(")")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FairFaxConfig) return false

        if (isEnabled != other.isEnabled) return false
        if (batchTimeThreshold != other.batchTimeThreshold) return false
        if (batchThreshold != other.batchThreshold) return false
        if (eventLifetimeDays != other.eventLifetimeDays) return false
        if (maxPayloadSizeBytes != other.maxPayloadSizeBytes) return false
        // Set equality ignores order, so the same params in any order compare equal.
        if (includedParams != other.includedParams) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isEnabled.hashCode()
        // Int fields are their own hash and are added directly.
        result = 31 * result + batchTimeThreshold
        result = 31 * result + batchThreshold
        result = 31 * result + eventLifetimeDays
        result = 31 * result + maxPayloadSizeBytes
        // A Set's hashCode is the sum of its element hashes, so it is independent of order and
        // matches the equality above.
        result = 31 * result + includedParams.hashCode()
        return result
    }
}
