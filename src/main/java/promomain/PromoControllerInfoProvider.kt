package promomain

import promo.PromoController

/** The promo controller's info for the main promo slot. */
class PromoControllerInfoProvider(val controller: PromoController)
