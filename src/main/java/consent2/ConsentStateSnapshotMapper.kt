package consent2

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import option.Option
import option.Some

internal class ConsentStateSnapshotMapper(
    private val manager: ConsentManager,
) : (Option<*>) -> ConsentStateSnapshot {

    override fun invoke(option: Option<*>): ConsentStateSnapshot {
        // Unchecked cast: the value must be a Map keyed by AnalyticsData, or the cast fails
        // with ClassCastException. If two keys share an analytics value, the last one wins.
        val availableMap = ((option as Some<*>).value as Map<AnalyticsData, *>).mapKeys { it.key.analytics }
        return with(manager) {
            ConsentStateSnapshot(
                isConsentComplete(),
                regionDetector.region,
                privacyConsent.isApplicable,
                privacyConsent.state,
                optInConsent.isApplicable,
                optInConsent.state,
                availableMap,
            )
        }
    }
}
