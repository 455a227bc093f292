package bidfactory

import analytics.AnalyticsLogger
import bidding.BidSource
import bidding.BidType
import com.lorrafen.ads.AdType
import core.UserProfile

/** The bids of one ad type's auction. */
class AuctionBidProvider(
    val bidType: BidType,
    val adType: AdType,
    private val userProfile: UserProfile,
    private val analyticsLogger: AnalyticsLogger,
    private val fallback: BidSource?,
) : BidSource
