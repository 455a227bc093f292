package consent2

/**
 * Steps of the consent flow; FINISH is the end of it.
 */
enum class ConsentRequestState { SHOW_EASY_CONSENT, SHOW_OPT_IN_CONSENT, SHOW_ADS_CONSENT, BLOCKED_BY_AGATE, FINISH }
