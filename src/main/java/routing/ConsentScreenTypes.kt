package routing

/** How the ads preferences page opens; value goes in its arguments. */
enum class AdsConsentType(val value: Int) { DEFAULT(0), SHOW_LEGITIMATE_INTEREST(1) }

/** How the privacy settings page opens; value goes in its arguments. */
enum class ConsentScreenType(val value: Int) { DEFAULT(0), NEW_LINK(1) }
