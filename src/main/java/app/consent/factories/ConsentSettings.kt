package app.consent.factories

/**
 * How the consent screen is opened (its "mode" extra).
 */
enum class ConsentSettings {
    NORMAL, SmartLifecycle, SmartNavigation, EasyConsentPrivacy, EasyConsentNewsLink, EasyConsentTerms,
    EasyConsentPrivacyLink, AdsPreferenceDefault, OptInTermsOptions
}
