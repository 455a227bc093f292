/*
 * Describes a source of ad events and ad state, plus its current ad.
 */
package app.prebid

import adevent.EventType
import adinfo.InnerAdInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface AdSourceProvider {
    val currentAd: InnerAdInfo?

    val events: Flow<EventType>
    val adState: SharedFlow<InnerAdInfo?>
}
