package promoads

import core.UserProfile
import promo.PromoController
import session.SessionTracker

/** Gives the promo ads for the player and session. */
class PromoAdsProvider(
    private val promoController: PromoController,
    private val userProfile: UserProfile,
    private val sessionTracker: SessionTracker,
)
