package consent.navigation

/**
 * The groups of consent pages; closeAll closes the consent ones.
 */
enum class ConsentGroup { CONSENT, PRIVACY_SETTINGS, BROWSER }
