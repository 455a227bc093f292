package adunit

/** An ad unit of the mediation. */
data class AdUnit(val id: String)
