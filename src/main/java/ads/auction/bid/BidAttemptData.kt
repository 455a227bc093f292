package ads.auction.bid

import impression.MediatorData
import pound.Pound

/**
 * Event data for one bid attempt.
 */
internal interface BidAttemptData : MediatorData {

    /**
     * Network identifier.
     */
    val network: String

    /**
     * Source of the ad.
     */
    val adSource: String?

    /**
     * Priority of the bid attempt.
     */
    val priority: Int

    /**
     * Name of the ad unit.
     */
    val adUnitName: String

    /**
     * Pound mode of the attempt.
     */
    val poundMode: Pound.PoundMode

    /**
     * Mediator price (CPM) for this bid attempt.
     */
    val mediatorPriceCpm: Double?

    /**
     * Bid floor (CPM) on post-bid.
     */
    val postBidFloorCpm: Double

    /**
     * Bid price (CPM).
     */
    val cpm: Double

    /**
     * Reuse info of the instance.
     */
    val reused: Int?

    /**
     * Is attempt has 'success' status.
     */
    val isSuccessful: Boolean

    /**
     * Possible attempt issue if attempt not successful.
     */
    val issue: String?

    /**
     * Attempt duration in milliseconds.
     */
    val attemptDurationMillis: Long
}
