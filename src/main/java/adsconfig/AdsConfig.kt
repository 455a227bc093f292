/*
 * Holds the server's ad placement settings; the Builder's fields start at false or zero, so
 * build() with nothing set gives an all-default config.
 */
package adsconfig

/** The server's ad placement config. */
class AdsConfig(
    val adsAdParameters: Boolean,
    val ttl: Int,
    val borderPrice: Long,
    val adPlacementLevel: Int,
    val globalPlacement: Boolean,
) {
    class Builder {
        var adsAdParameters = false
        var ttl = 0
        var borderPrice = 0L
        var adPlacementLevel = 0
        var globalPlacement = false

        fun build() = AdsConfig(adsAdParameters, ttl, borderPrice, adPlacementLevel, globalPlacement)
    }
}
