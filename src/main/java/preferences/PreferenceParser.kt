package preferences

import com.google.gson.JsonElement
import com.google.gson.l
import preferences.Preference.Ttl

object PreferenceParser {

    @JvmStatic
    @Throws(l::class, NumberFormatException::class)
    fun parse(json: JsonElement?): PreferenceSpec {
        if (json == null) throw l("Expected a JsonObject")
        val obj = json.asJsonObject

        val key = obj.o("key")?.asString ?: throw l("Missing 'key' field")
        val ttlString = obj.o("ttl")?.asString
        // An unknown ttl string is reported the same way as a missing one.
        val ttl = when (ttlString) {
            "infinite" -> Ttl.Infinite
            "sessionNs" -> Ttl.SessionNs
            "lifetime" -> Ttl.Lifetime
            "session" -> Ttl.Session
            else -> null
        } ?: throw l("Missing 'ttl' field")

        val typeString = obj.o("type")?.asString
        // "Float" maps to the double-backed type; any other name throws l.
        val type = when (typeString) {
            "String" -> ValueType.TString
            "Int" -> ValueType.TInt
            "Float" -> ValueType.TDouble
            else -> null
        } ?: throw l("Missing 'type' field")

        // The value is read as a primitive and converted by type; a non-numeric string for Int or
        // Float throws NumberFormatException.
        val valueElement = obj.o("value").asJsonPrimitive

        return when (type) {
            ValueType.TString -> PreferenceSpec.StringSpec(key, ttl, valueElement.asString)
            ValueType.TInt -> PreferenceSpec.IntSpec(key, ttl, valueElement.asInt)
            ValueType.TDouble -> PreferenceSpec.DoubleSpec(key, ttl, valueElement.asDouble)
        }
    }
}
