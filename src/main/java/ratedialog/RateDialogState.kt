/*
 * Bundles the rate store, event logger, callback flow and version that both click listeners use.
 */
package ratedialog

import analytics.EventLogger
import kotlinx.coroutines.flow.MutableSharedFlow
import app.rate.RateDataSource

internal class RateDialogState(
    val settings: RateDataSource,
    val logger: EventLogger,
    val callbackSubject: MutableSharedFlow<Int>,
    val version: String
)
