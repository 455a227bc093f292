package purchases

/** The player's purchases: the billing part implements it. */
interface PurchaseTracker
