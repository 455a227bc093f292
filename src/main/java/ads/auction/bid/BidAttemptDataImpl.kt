/*
 * Holds one bid attempt as an immutable value exposed through BidAttemptData, plus step, start
 * time and completion fields that the interface lacks. A builder is created with the attempt's
 * fixed pricing inputs, its remaining fields are assigned afterwards, and build copies their
 * current values into a record. equals, hashCode and toString each cover all seventeen constructor
 * fields, and the first two must stay in step: every field compared in equals is hashed, in the
 * same order.
 */
package ads.auction.bid

import impression.MediatorType
import pound.Pound

/**
 * Event data for one bid attempt.
 */
internal class BidAttemptDataImpl(
    override val network: String,
    val step: Double,
    override val priority: Int,
    override val adUnitName: String,
    override val mediatorPriceCpm: Double?,
    override val postBidFloorCpm: Double,
    override val cpm: Double,
    val startTimestamp: Long,
    override val attemptDurationMillis: Long,
    override val issue: String?,
    override val reused: Int?,
    val isCompleted: Boolean,
    override val isSuccessful: Boolean,
    override val poundMode: Pound.PoundMode,
    override val mType: MediatorType?,
    override val medId: String?,
    override val adSource: String?,
) : BidAttemptData {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another BidAttemptDataImpl can be equal, so a different BidAttemptData
        // implementation holding the same values is not.
        if (other !is BidAttemptDataImpl) return false

        if (network != other.network) return false
        // Doubles go through compareTo rather than ==, which for Double compares as IEEE numbers:
        // with compareTo NaN equals NaN and 0.0 differs from -0.0, matching Double.hashCode, so
        // equal objects hash equally and a NaN step doesn't make an object unequal to itself.
        if (step.compareTo(other.step) != 0) return false
        if (priority != other.priority) return false
        if (adUnitName != other.adUnitName) return false
        // A nullable Double's != still compares as IEEE numbers, so its bits are compared instead,
        // as hashCode does: the same NaN and -0.0 behaviour as compareTo, and null equals only null.
        if (mediatorPriceCpm?.toBits() != other.mediatorPriceCpm?.toBits()) return false
        if (postBidFloorCpm.compareTo(other.postBidFloorCpm) != 0) return false
        if (cpm.compareTo(other.cpm) != 0) return false
        if (startTimestamp != other.startTimestamp) return false
        if (attemptDurationMillis != other.attemptDurationMillis) return false
        if (issue != other.issue) return false
        if (reused != other.reused) return false
        if (isCompleted != other.isCompleted) return false
        if (isSuccessful != other.isSuccessful) return false
        if (poundMode != other.poundMode) return false
        if (mType != other.mType) return false
        if (medId != other.medId) return false
        if (adSource != other.adSource) return false

        return true
    }

    /**
     * Combines fields as result = 31 * result + h in the same order as equals; a null nullable
     * field contributes 0 and the Int priority is added as is. For example network hash 5 and step
     * hash 7 give 31 * 5 + 7 = 162 before priority is folded in, and the arithmetic wraps silently
     * on Int overflow.
     */
    override fun hashCode(): Int {
        var result = network.hashCode()
        result = 31 * result + step.hashCode()
        result = 31 * result + priority
        result = 31 * result + adUnitName.hashCode()
        result = 31 * result + (mediatorPriceCpm?.hashCode() ?: 0)
        result = 31 * result + postBidFloorCpm.hashCode()
        result = 31 * result + cpm.hashCode()
        result = 31 * result + startTimestamp.hashCode()
        result = 31 * result + attemptDurationMillis.hashCode()
        result = 31 * result + (issue?.hashCode() ?: 0)
        result = 31 * result + (reused?.hashCode() ?: 0)
        result = 31 * result + isCompleted.hashCode()
        result = 31 * result + isSuccessful.hashCode()
        result = 31 * result + poundMode.hashCode()
        result = 31 * result + (mType?.hashCode() ?: 0)
        result = 31 * result + (medId?.hashCode() ?: 0)
        result = 31 * result + (adSource?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append("BidAttemptDataImpl(")
        append("network=$network, ")
        append("step=$step, ")
        append("priority=$priority, ")
        append("adUnitName=$adUnitName, ")
        append("mediatorPriceCpm=$mediatorPriceCpm, ")
        append("postBidFloorCpm=$postBidFloorCpm, ")
        append("cpm=$cpm, ")
        append("startTimestamp=$startTimestamp, ")
        append("attemptDurationMillis=$attemptDurationMillis, ")
        append("issue=$issue, ")
        append("reused=$reused, ")
        append("isCompleted=$isCompleted, ")
        append("isSuccessful=$isSuccessful, ")
        append("poundMode=$poundMode, ")
        append("mType=$mType, ")
        append("medId=$medId, ")
        append("adSource=$adSource")
        append(")")
    }

    /**
     * Builder for BidAttemptData
     */
    internal class BidAttemptDataImplBuilder(
        val network: String,
        val step: Double,
        val priority: Int,
        val poundMode: Pound.PoundMode,
        val mediatorPriceCpm: Double?,
        val postBidFloorCpm: Double,
    ) {

        /**
         * Defaults describe an attempt with no outcome: price 0.0, zero start time and duration,
         * not completed, not successful and no issue; build passes any of these that were never
         * assigned straight into the record.
         */
        var cpm: Double = 0.0
        var startTimestamp: Long = 0
        var reused: Int? = null
        var isOptional: Boolean = false
        var attemptDurationMillis: Long = 0
        var isSuccessful: Boolean = false
        var isCompleted: Boolean = false
        var issue: String? = null
        var mType: MediatorType? = null
        var medId: String? = null
        var networkOverride: String? = null
        var adSource: String? = null

        var adUnitName: String = ""

        /**
         * Returns a new record on each call from the builder's current values, so later changes to
         * the builder don't touch records already built. networkOverride, when non-null, replaces
         * network: network "x" with override "y" gives "y", and a null override keeps "x".
         */
        fun build(): BidAttemptDataImpl = BidAttemptDataImpl(
            network = networkOverride ?: network,
            step = step,
            priority = priority,
            adUnitName = adUnitName,
            mediatorPriceCpm = mediatorPriceCpm,
            postBidFloorCpm = postBidFloorCpm,
            cpm = cpm,
            startTimestamp = startTimestamp,
            attemptDurationMillis = attemptDurationMillis,
            issue = issue,
            reused = reused,
            isCompleted = isCompleted,
            isSuccessful = isSuccessful,
            poundMode = poundMode,
            mType = mType,
            medId = medId,
            adSource = adSource
        )
    }
}
