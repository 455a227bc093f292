package bidding

/** When networks bid: before the mediation's waterfall or after it. */
enum class BidType { POST_BID, PRE_BID }

/** Where an auction's bids come from. */
interface BidSource
