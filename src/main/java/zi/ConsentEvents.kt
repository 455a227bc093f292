package zi

import aj.ConsentCollector
import aj.ConsentFetcher
import aj.ConsentTicker
import analytics.Analytics
import fg.CompositeEventInfoProvider
import yd.ConsentEnvironment

/**
 * The consent flow's analytics: the parameters every consent event carries, and the sender.
 */
internal class ConsentEvents(
    environment: ConsentEnvironment,
    val eventParams: CompositeEventInfoProvider,
    val ticker: ConsentTicker,
    val fetcher: ConsentFetcher,
    val collector: ConsentCollector,
) {
    val analytics: Analytics = environment.analytics
}
