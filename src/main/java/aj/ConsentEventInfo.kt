package aj

import com.lorrafen.analytics.event.AnalyticsEvent
import consentsync.ConsentSyncManager
import device.DeviceStateTracker
import easyconsent.EasyConsentManager
import fg.EventInfoProvider
import gdpr.GdprConsentManager
import geo.RegionManager
import optin.OptInConsentManager
import privacy.PrivacyConsentManager

/** The device's limit-ad-tracking flag. */
internal class ConsentFetcher(private val syncer: DeviceStateTracker) : EventInfoProvider {
    override fun applyTo(builder: AnalyticsEvent.Builder) {
        builder.putParam(syncer.limitAdTracking, "lat")
    }
}

/** The consent region. */
internal class ConsentHandler(private val statusSource: RegionManager) : EventInfoProvider {
    override fun applyTo(builder: AnalyticsEvent.Builder) {
        builder.putString(statusSource.region.rawValue, "region")
    }
}

/** How the region was found. */
internal class ConsentTicker(private val statusSource: RegionManager) : EventInfoProvider {
    override fun applyTo(builder: AnalyticsEvent.Builder) {
        builder.putString(statusSource.detectionType.name, "region_source")
    }
}

/** The easy consent. */
internal class ConsentTracker(private val timeSource: EasyConsentManager) : EventInfoProvider {
    override fun applyTo(builder: AnalyticsEvent.Builder) {
        builder.putString(timeSource.state.name, "easy_consent")
    }
}

/** The GDPR consent. */
internal class ConsentClock(private val storeSource: GdprConsentManager) : EventInfoProvider {
    override fun applyTo(builder: AnalyticsEvent.Builder) {
        builder.putString(storeSource.state.name, "gdpr_consent")
    }
}

/** The CCPA consent. */
internal class ConsentThrottler(private val throttlePolicy: PrivacyConsentManager) : EventInfoProvider {
    override fun applyTo(builder: AnalyticsEvent.Builder) {
        builder.putString(throttlePolicy.state.name, "ccpa_consent")
    }
}

/** How many consent sends were asked for. */
internal class ConsentNotifier(private val eventSink: ConsentSyncManager) : EventInfoProvider {
    override fun applyTo(builder: AnalyticsEvent.Builder) {
        builder.putInt(eventSink.sentCount, "consent_sends")
    }
}

/** The opt-in consent. */
internal class ConsentCollector(private val stateSource: OptInConsentManager) : EventInfoProvider {
    override fun applyTo(builder: AnalyticsEvent.Builder) {
        builder.putString(stateSource.state.name, "opt_in_consent")
    }
}

/** The providers the consent manager's events use, kept together. */
internal class ConsentDispatcher(
    val fetcher: ConsentFetcher,
    val handler: ConsentHandler,
    val tracker: ConsentTracker,
    val clock: ConsentClock,
    val throttler: ConsentThrottler,
)
