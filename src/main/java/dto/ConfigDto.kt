package dto

/** The server's config; its ad info holds the ad placement settings. */
class ConfigDto(val adInfo: AdInfo?) {
    class AdInfo(val adPlacement: AdPlacement?, val globalPlacement: Int?)

    class AdPlacement(val adsAdParameters: Int?, val ttl: Long?, val borderPrice: Double?, val adPlacementLevel: Long?)
}
