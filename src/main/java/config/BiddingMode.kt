package config

/** How the mediation's bids take part in a banner load. */
enum class BiddingMode { DISCARD, WATERFALL, IGNORE, BIDDING }

/** A config with floors loads through several ad units, one floor each. */
val AdsConfig.MediatorConfig.isMultiAdUnit: Boolean get() = floors().isNotEmpty()
