package consent.migration

import aj.OptInConsentInfo
import analytics.Analytics
import fg.CompositeEventInfoProvider
import yd.ConsentEnvironment

/**
 * The consent sync's analytics: the parameters its events carry, and the sender.
 */
internal class SyncEvents(
    environment: ConsentEnvironment,
    val eventParams: CompositeEventInfoProvider,
    val optInConsentInfo: OptInConsentInfo,
) {
    val analytics: Analytics = environment.analytics
}
