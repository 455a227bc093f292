package lo

/**
 * When the rate dialog may show: first at opportunity [start], then every [interval] opportunities,
 * at most [maxViewCount] times.
 */
data class RateConfig(val start: Int, val interval: Int, val maxViewCount: Int)
