package zi

import aj.LimitAdTrackingInfo
import aj.OptInConsentInfo
import aj.RegionSourceInfo
import analytics.Analytics
import fg.CompositeEventInfoProvider
import yd.ConsentEnvironment

/**
 * The consent flow's analytics: the parameters every consent event carries, and the sender.
 */
internal class ConsentEvents(
    environment: ConsentEnvironment,
    val eventParams: CompositeEventInfoProvider,
    val regionSourceInfo: RegionSourceInfo,
    val limitAdTrackingInfo: LimitAdTrackingInfo,
    val optInConsentInfo: OptInConsentInfo,
) {
    val analytics: Analytics = environment.analytics
}
