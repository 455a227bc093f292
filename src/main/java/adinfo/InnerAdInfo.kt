package adinfo

/** What a loaded ad tells of itself: its price per mille. */
interface InnerAdInfo {
    val ecpm: Double
}

/** A full-screen ad's network and price (eCPM). */
data class NetworkAdInfo(val network: String, override val ecpm: Double) : InnerAdInfo
