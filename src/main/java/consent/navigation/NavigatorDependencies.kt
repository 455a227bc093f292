package consent.navigation

import analytics.Analytics
import tracking.ConsentTracker

/**
 * Each screen impression is sent to both analytics and the consent tracker.
 */
class NavigatorDependencies(
    val analytics: Analytics,
    val consentTracker: ConsentTracker,
)
