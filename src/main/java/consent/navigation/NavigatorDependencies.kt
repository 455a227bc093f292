package consent.navigation

import analytics.Analytics
import zi.ConsentEvents

/**
 * Each screen impression is sent to analytics with the consent tracker's parameters.
 */
internal class NavigatorDependencies(
    val analytics: Analytics,
    val consentTracker: ConsentEvents,
)
