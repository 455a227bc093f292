/*
 * Gson serializer that writes an AdProviderAttempt as one flat JsonObject. Optional values are
 * added only when present, and several fields depend on success, CPM or media type.
 */
package com.lorrafen.ads.controller.analytics.attempt.data.serializer

import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import q5.AdProviderAttempt
import impression.MediatorType

internal class AdProviderDataSerializer : JsonSerializer<AdProviderAttempt> {

    override fun serialize(
        src: AdProviderAttempt,
        type: Type,
        context: JsonSerializationContext,
    ) = JsonObject().apply {
        // Read once here because it is only used inside the media-type branch below.
        val medId = src.medId
        addProperty("adgroup_name", src.adGroup.name)
        // Elapsed time, e.g. endTime 1500 minus startTime 1200 gives delta 300.
        addProperty("delta", src.endTime - src.startTime)
        src.issue?.let { issue ->
            addProperty("issue", issue)
        }
        // Failed attempts have no "successful" key and no network name or placement; successful
        // ones get 1.
        if (src.successful) {
            addProperty("successful", 1)
            addProperty("networkName", src.networkAdapter.networkName)
            addProperty("networkPlacement", src.networkPlacement)
        }
        // A CPM of zero or less is left out entirely.
        if (src.cpm > 0) {
            addProperty("cpm", src.cpm)
        }
        src.reused?.let { reused ->
            addProperty("reused", reused)
        }
        // A disabled floor adds the key with a null value; an enabled floor with no amount writes
        // -1.
        src.customFloor?.let { floor ->
            val value: Number? = if (floor.isEnabled) floor.value?.amount ?: -1 else null
            addProperty("custom_floor", value)
        }
        src.adSource?.let {
            addProperty("ad_source", it)
        }
        src.mediaType?.let { mediaType ->
            addProperty("m_type", mediaType.code)
            // med_id is written, trimmed, only when medId exists and the media type is not a
            // placement type.
            val isNonPlacementType = mediaType !in MediatorType.PLACEMENT_MEDIA_TYPES
            if (medId != null && isNonPlacementType) {
                addProperty("med_id", medId.trim())
            }
        }
        src.adUnit?.let { adUnit ->
            addProperty("adunit", adUnit)
        }
    }
}
