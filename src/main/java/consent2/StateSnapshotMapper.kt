package consent2

private class StateSnapshotMapper(
    private val stateHolder: ConsentManager2
) : (Unit) -> ConsentSnapshot {

    /**
     * Builds a new snapshot on every call. Each field is read separately, so fields can disagree
     * if consent state changes mid-call.
     */
    override fun invoke(it: Unit): ConsentSnapshot {

        val consent = stateHolder
        // Only a stored age value of 1 counts as age-restricted. Missing consent data gives an
        // empty vendorsPurposes map.
        return ConsentSnapshot(
            region = consent.regionDetector.getRegion(),

            privacyPolicyShown = consent.privacyConsent.isShown(),
            privacyPolicyState = consent.privacyConsent.getState(),
            privacyPolicyUrl = consent.privacyConsent.settings.privacyPolicyUrl().get(),

            gdprState = consent.gdprConsent.getState(),

            isAgeRestrictedUser = consent.gdprConsent.settings.ageRestrictedUser().get() == 1,

            personalizedDataConsentShown = consent.optInConsent.isShown(),
            personalizedDataConsentState = consent.optInConsent.getState(),

            advertisingId = consent.gdprConsent.settings.advertisingId().get(),
            iabUsPrivacyString = consent.gdprConsent.settings.iabUsPrivacyString(),
            iabConsentString = consent.gdprConsent.settings.iabConsentString(),
            vendorsPurposes = consent.gdprConsent.consentData()?.vendorsPurposes ?: emptyMap(),
            vendorsLegitimatePurposes = consent.gdprConsent.settings.vendorsLegitimatePurposes().get(),
        )
    }
}
