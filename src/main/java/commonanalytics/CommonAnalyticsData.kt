package commonanalytics

import purchases.PurchaseTracker
import session.SessionTracker
import settings.SettingsStorage

/** The data every ads analytics event shares: purchases, session and stored settings. */
class CommonAnalyticsData(
    val purchaseTracker: PurchaseTracker,
    val sessionTracker: SessionTracker,
    val logger: CommonInfoLogger,
    val storage: SettingsStorage,
)
