package com.lorrafen.consent2.sync.dto

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * The consent state a sync sends for this app and device.
 */
data class UserState(
    val usp: Usp?,
    val consentState: ConsentState,
    val appKey: String,
    val countryCode: String?,
    val appName: String?,
    val fbidfv: String?,
    val packageName: String,
) {
    /** The US privacy string and when it was last changed. */
    data class Usp(val state: String, val date: String)

    data class ConsentState(
        val iab: Iab?,
        val atConsent: ATConsent?,
        val etag: String?,
        val fbConsent: FacebookConsent?,
        val region: String,
        val psActive: Int,
    ) {
        /** The TCF answer: vendor list, bit fields, partners and analytics, and when it was sent. */
        data class Iab(
            val listVersion: Int,
            val listHash: String,
            val purposes: String,
            val specialFeatures: String,
            val vendors: String,
            val restricted: String?,
            val offline: String,
            val partners: Map<String, Int>,
            val analytics: Map<String, Int>,
            val date: String,
        )

        /** The CCPA answer: 1 agreed, 0 not. */
        data class ATConsent(val agree: Int, val date: String)

        /** The Facebook limited-data-use answer; times in seconds. */
        data class FacebookConsent(val state: String, val stateTimestamp: Long, val date: Long)
    }
}

/**
 * Writes a sync request with the consent server's field names (snake case), nulls included.
 */
class SyncRequestSerializer : JsonSerializer<UserState> {
    private val gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .serializeNulls()
        .create()

    override fun serialize(src: UserState, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        gson.toJsonTree(src)
}
