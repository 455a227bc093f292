package adinfo

/** A loaded ad's network and price (eCPM). */
data class InnerAdInfo(val network: String, val ecpm: Double)
