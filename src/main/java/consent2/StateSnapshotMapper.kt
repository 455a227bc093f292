/*
 * Builds a ConsentSnapshot from the consent manager's current region, privacy, GDPR and opt-in
 * state each time it is invoked. The Unit input carries no data, so two calls differ only if the
 * manager's state changed in between.
 */
package consent2

internal class StateSnapshotMapper(
    private val consent: ConsentManager
) : (Unit) -> ConsentSnapshot {

    override fun invoke(it: Unit): ConsentSnapshot {

        // isAgeRestrictedUser is true only when the stored setting equals exactly 1.
        // vendorsPurposes falls back to an empty map when consentData returns null.
        return ConsentSnapshot(
            region = consent.regionDetector.region,

            privacyPolicyShown = consent.privacyConsent.isShown(),
            privacyPolicyState = consent.privacyConsent.state,
            privacyPolicyUrl = consent.privacyConsent.settings.privacyPolicyUrl().get(),

            gdprState = consent.gdprConsent.state,

            isAgeRestrictedUser = consent.gdprConsent.settings.ageRestrictedUser().get() == 1,

            personalizedDataConsentShown = consent.optInConsent.isShown(),
            personalizedDataConsentState = consent.optInConsent.state,

            advertisingId = consent.gdprConsent.settings.advertisingId().get(),
            iabUsPrivacyString = consent.gdprConsent.settings.iabUsPrivacyString(),
            iabConsentString = consent.gdprConsent.settings.iabConsentString(),
            vendorsPurposes = consent.gdprConsent.consentData()?.vendorsPurposes ?: emptyMap(),
            vendorsLegitimatePurposes = consent.gdprConsent.settings.vendorsLegitimatePurposes().get(),
        )
    }
}
