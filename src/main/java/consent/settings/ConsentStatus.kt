package consent.settings

/**
 * The state of one regulation's consent, as its settings store it.
 */
interface ConsentStatus
