package ratedialog

import analytics.EventLogger
import kotlinx.coroutines.flow.MutableSharedFlow
import ratesettings.RateSettings

/**
 * Holds the state that both click listeners read: settings, analytics, callback flow and version.
 */
internal class RateDialogListener(
    val settings: RateSettings,
    val logger: EventLogger,
    val callbackSubject: MutableSharedFlow<Int>,
    val version: String
)
