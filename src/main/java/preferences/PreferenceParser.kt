/*
 * Turns a JSON object with key, ttl, type and value fields into a typed PreferenceSpec, rejecting
 * missing or unknown fields with JsonParseException.
 */
package preferences

import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import preferences.Preference.Ttl

object PreferenceParser {

    @JvmStatic
    @Throws(JsonParseException::class, NumberFormatException::class)
    fun parse(json: JsonElement?): PreferenceSpec {
        if (json == null) throw JsonParseException("Expected a JsonObject")
        // A non-object element makes asJsonObject throw IllegalStateException.
        val jsonObject = json.asJsonObject

        val key = jsonObject.get("key")?.asString ?: throw JsonParseException("Missing 'key' field")
        val ttlString = jsonObject.get("ttl")?.asString
        // Matching is exact and case-sensitive; an unknown ttl string reports the same Missing
        // message as an absent one.
        val ttl = when (ttlString) {
            "infinite" -> Ttl.Infinite
            "sessionNs" -> Ttl.SessionNs
            "lifetime" -> Ttl.Lifetime
            "session" -> Ttl.Session
            else -> null
        } ?: throw JsonParseException("Missing 'ttl' field")

        val typeString = jsonObject.get("type")?.asString
        // "Float" maps to the double-backed type; any other name throws JsonParseException.
        val type = when (typeString) {
            "String" -> ValueType.TString
            "Int" -> ValueType.TInt
            "Float" -> ValueType.TDouble
            else -> null
        } ?: throw JsonParseException("Missing 'type' field")

        // value must be a JSON primitive; asJsonPrimitive throws IllegalStateException for objects
        // or arrays.
        val valueElement = jsonObject.get("value")?.asJsonPrimitive ?: throw JsonParseException("Missing 'value' field")

        return when (type) {
            ValueType.TString -> PreferenceSpec.StringSpec(key, ttl, valueElement.asString)
            // A numeric 3.7 truncates to 3, while the string "3.7" or "abc" throws
            // NumberFormatException.
            ValueType.TInt -> PreferenceSpec.IntSpec(key, ttl, valueElement.asInt)
            ValueType.TDouble -> PreferenceSpec.DoubleSpec(key, ttl, valueElement.asDouble)
        }
    }
}
