/*
 * Records one auction's outcome for a bid type, ad type and impression: its timeout and the bid
 * attempts made, in list order. Equality and hash are by value over all five fields. The nested
 * builder fixes the four scalar fields up front and gathers attempts in a mutable list, the type
 * the constructor takes.
 */
package ads.auction.bid

import auction.AuctionData
import bidding.BidType
import com.lorrafen.ads.AdType
import impression.ImpressionId

internal class AuctionBidAttemptData(
    override val bidType: BidType,
    val adType: AdType,
    val impressionId: ImpressionId,
    val auctionTimeout: Long,
    bids: ArrayList<BidAttemptData>,
) : AuctionData {

    /**
     * Keeps the caller's list object itself behind a read-only type; no copy is made.
     */
    val bids: List<BidAttemptData> = bids

    override fun toString(): String = buildString {
        append("AuctionBidAttemptData(")
        append("bidType=$bidType, ")
        append("adType=$adType, ")
        append("impressionId=$impressionId, ")
        append("auctionTimeout=$auctionTimeout, ")
        append("bids=$bids")
        append(")")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuctionBidAttemptData) return false

        if (bidType != other.bidType) return false
        if (adType != other.adType) return false
        if (impressionId != other.impressionId) return false
        if (auctionTimeout != other.auctionTimeout) return false
        // List equality is element by element and depends on order.
        if (bids != other.bids) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bidType.hashCode()
        result = 31 * result + adType.hashCode()
        result = 31 * result + impressionId.hashCode()
        result = 31 * result + auctionTimeout.hashCode()
        result = 31 * result + bids.hashCode()
        return result
    }

    internal class AuctionBidAttemptDataBuilder(
        val bidType: BidType,
        val adType: AdType,
        val impressionId: ImpressionId,
        val auctionTimeout: Long,
    ) {

        val bids = ArrayList<BidAttemptData>()
    }
}
