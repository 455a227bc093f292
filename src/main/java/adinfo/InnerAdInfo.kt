package adinfo

/** What a loaded ad tells of itself: its price per mille. */
interface InnerAdInfo {
    val ecpm: Double
}
