package auctionconfig

/** The pre-bid auction's settings. */
typealias AuctionConfig = config.AdsConfig.BidConfig
