package com.lorrafen.analytics.ets.utils

import android.os.Bundle
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Writes an event's parameters as one JSON object, each value as JSON writes it.
 */
internal class BundleSerializer : JsonSerializer<Bundle> {
    override fun serialize(src: Bundle, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            @Suppress("DEPRECATION")
            src.keySet().sorted().forEach { add(it, context.serialize(src.get(it))) }
        }
}
