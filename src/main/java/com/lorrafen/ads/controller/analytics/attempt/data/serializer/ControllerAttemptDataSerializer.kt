/*
 * Serializes a ControllerAttemptData as a JsonArray holding one element per attempt, in list
 * order; an empty attempts list gives an empty array.
 */
package com.lorrafen.ads.controller.analytics.attempt.data.serializer

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import q5.AdProviderAttempt
import q5.ControllerAttemptData
import r5.GsonProvider

internal class ControllerAttemptDataSerializer : JsonSerializer<ControllerAttemptData> {

    /**
     * Built lazily from GsonProvider on first serialize and reused afterwards.
     */
    val gsonProvider: Lazy<Gson> = lazy(GsonProvider())

    override fun serialize(src: ControllerAttemptData, type: Type, context: JsonSerializationContext) = JsonArray().apply {
        src.attempts.forEach { data ->
            val gson = gsonProvider.value
            // Passing AdProviderAttempt as the type makes Gson use its handling for that declared
            // type.
            val jsonElement = gson.toJsonTree(data, AdProviderAttempt::class.java)
            add(jsonElement)
        }
    }
}
