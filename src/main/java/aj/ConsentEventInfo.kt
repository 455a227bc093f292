/*
 * Turns the consent state into analytics event parameters. Each provider reads its manager's
 * current value when applyTo runs, so every event carries the state at the time it is built. The
 * value is written under a fixed key and passed before the key. Enum states go in by their name
 * and the region by its raw value. ConsentManagerEventInfo only bundles five of the providers for
 * the consent manager's events.
 */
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
internal class LimitAdTrackingInfo(private val deviceState: DeviceStateTracker) : EventInfoProvider {
    override fun applyTo(builder: AnalyticsEvent.Builder) {
        // The limit-ad-tracking flag goes through putParam, unlike the putString and putInt calls
        // of the other providers.
        builder.putParam(deviceState.limitAdTracking, "lat")
    }
}

/** The consent region. */
internal class RegionInfo(private val regionManager: RegionManager) : EventInfoProvider {
    override fun applyTo(builder: AnalyticsEvent.Builder) {
        builder.putString(regionManager.region.rawValue, "region")
    }
}

/** How the region was found. */
internal class RegionSourceInfo(private val regionManager: RegionManager) : EventInfoProvider {
    override fun applyTo(builder: AnalyticsEvent.Builder) {
        builder.putString(regionManager.detectionType.name, "region_source")
    }
}

/** The easy consent. */
internal class EasyConsentInfo(private val easyConsent: EasyConsentManager) : EventInfoProvider {
    override fun applyTo(builder: AnalyticsEvent.Builder) {
        // The enum's name, not its ordinal, is sent, so renaming a state constant changes the
        // reported value.
        builder.putString(easyConsent.state.name, "easy_consent")
    }
}

/** The GDPR consent. */
internal class GdprConsentInfo(private val gdprConsent: GdprConsentManager) : EventInfoProvider {
    override fun applyTo(builder: AnalyticsEvent.Builder) {
        builder.putString(gdprConsent.state.name, "gdpr_consent")
    }
}

/** The CCPA consent. */
internal class CcpaConsentInfo(private val privacyConsent: PrivacyConsentManager) : EventInfoProvider {
    override fun applyTo(builder: AnalyticsEvent.Builder) {
        builder.putString(privacyConsent.state.name, "ccpa_consent")
    }
}

/** How many consent sends were asked for. */
internal class ConsentSendsInfo(private val consentSync: ConsentSyncManager) : EventInfoProvider {
    override fun applyTo(builder: AnalyticsEvent.Builder) {
        // sentCount is read on each apply, so the number reflects the count at the moment the
        // event is built.
        builder.putInt(consentSync.sentCount, "consent_sends")
    }
}

/** The opt-in consent. */
internal class OptInConsentInfo(private val optInConsent: OptInConsentManager) : EventInfoProvider {
    override fun applyTo(builder: AnalyticsEvent.Builder) {
        builder.putString(optInConsent.state.name, "opt_in_consent")
    }
}

/** The providers the consent manager's events use, kept together. */
internal class ConsentManagerEventInfo(
    val limitAdTrackingInfo: LimitAdTrackingInfo,
    val regionInfo: RegionInfo,
    val easyConsentInfo: EasyConsentInfo,
    val gdprConsentInfo: GdprConsentInfo,
    val ccpaConsentInfo: CcpaConsentInfo,
)
