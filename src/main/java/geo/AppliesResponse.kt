package geo

import agate.AgateParams

/**
 * The consent server's answer to the applies request: the region, whether stored consents are to
 * be cleared, and the app-block (agate) parameters.
 */
data class AppliesResponse(
    val region: Region,
    val clearGdpr: Boolean,
    val clearOptIn: Boolean,
    val agateParams: AgateParams,
)
