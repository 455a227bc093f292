package screenanalytics

import analytics.Analytics
import identification.IdentificationManager

/**
 * A consent page's analytics, sent with the app's identifiers.
 */
internal class ScreenAnalytics(val analytics: Analytics, val identity: IdentificationManager)
