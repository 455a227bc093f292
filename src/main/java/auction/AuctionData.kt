package auction

import bidding.BidType

/** The analytics data of one auction. */
interface AuctionData {
    val bidType: BidType
}
