package vendors

/**
 * The vendor ids disclosed to the user (the TCF's "disclosed vendors"); none until some are stored.
 */
data class DefaultVendors(val ids: Set<Int> = emptySet())
