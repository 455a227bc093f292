package adimpression

/**
 * The ad on screen: its type (banner, interstitial, rewarded).
 */
class ImpressionData(val type: String)

/**
 * An ad controller: the impression it shows now, if any.
 */
fun interface ImpressionSource {
    fun impression(): ImpressionData?
}
