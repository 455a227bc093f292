/*
 * Translates a config DTO into AdsConfig through its builder, copying only the fields present in
 * the DTO's adInfo and its adPlacement, so anything absent keeps the builder's default.
 */
package ads.mapping

import adsconfig.AdsConfig
import converter.BooleanConverter
import dto.ConfigDto
import mapper.Mapper

/**
 * Maps [ConfigDto] to [AdsConfig].
 */
public class ConfigMapper : Mapper<ConfigDto, AdsConfig?> {

    override fun map(config: ConfigDto?): AdsConfig? {
        val builder = AdsConfig.Builder()

        // Each let runs only on a non-null value, so a null config, adInfo or adPlacement skips
        // every field beneath it while build still runs.
        config?.adInfo?.let { adInfo ->
            adInfo.adPlacement?.let { adPlacement ->
                adPlacement.adsAdParameters?.let { adsAdParameters ->
                    BooleanConverter.fromInt(adsAdParameters)?.let { builder.adsAdParameters = it }
                }
                adPlacement.ttl?.let { ttl ->
                    builder.ttl = ttl.toInt()
                }
                adPlacement.borderPrice?.let { borderPrice ->
                    builder.borderPrice = borderPrice.toLong()
                }
                adPlacement.adPlacementLevel?.let { adPlacementLevel ->
                    builder.adPlacementLevel = adPlacementLevel.toInt()
                }
            }
            adInfo.globalPlacement?.let { globalPlacement ->
                BooleanConverter.fromInt(globalPlacement)?.let { builder.globalPlacement = it }
            }
        }

        return builder.build()
    }
}
