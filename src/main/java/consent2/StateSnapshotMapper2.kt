package consent2

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import util.Option

class StateSnapshotMapper2(
    private val manager: ConsentManagerImpl,
) : (Option<*>) -> ConsentSnapshot {

    override fun invoke(option: Option<*>): ConsentSnapshot {
        // Unchecked cast: transactionId must be a Map keyed by AnalyticsData, or the cast fails
        // with ClassCastException. If two keys share an analytics value, the last one wins.
        val availableMap = (option.transactionId as Map<AnalyticsData, *>).mapKeys { it.key.analytics }
        return with(manager) {
            ConsentSnapshot(
                isConsentComplete(),
                regionDetector.region,
                ccpaConsent.isApplicable,
                ccpaConsent.state,
                optInConsent.isApplicable,
                optInConsent.state,
                availableMap,
            )
        }
    }
}
