package timeouts

/** The auctions' timeout. */
object AuctionTimeout
