package revenue

/** A price per thousand impressions. */
data class Ecpm(val value: Double)
