package status

/**
 * The consent status FairFax's SDK takes: a region without consent requirements, no answer yet,
 * given or refused.
 */
internal enum class ConsentStatus { AUTO_CONSENT_REGION, PENDING, GRANTED, DENIED }
