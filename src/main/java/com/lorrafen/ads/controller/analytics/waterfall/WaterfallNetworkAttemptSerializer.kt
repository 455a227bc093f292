/*
 * Gson serializer that writes a WaterfallNetworkAttempt as a flat JsonObject of network name,
 * placement, delta and CPM, adding a success flag only when the attempt succeeded.
 */
package com.lorrafen.ads.controller.analytics.waterfall

import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import s5.WaterfallNetworkAttempt

internal class WaterfallNetworkAttemptSerializer : JsonSerializer<WaterfallNetworkAttempt> {

    override fun serialize(
        src: WaterfallNetworkAttempt,
        type: Type,
        context: JsonSerializationContext,
    ) = JsonObject().apply {
        addProperty("networkName", src.networkName)
        addProperty("networkPlacement", src.networkPlacement)
        addProperty("delta", src.delta)
        if (src.successful) {
            // Failed attempts omit the key rather than writing 0.
            addProperty("successful", 1)
        }
        // CPM is always written here, zero or negative included.
        addProperty("cpm", src.cpm)
    }
}
