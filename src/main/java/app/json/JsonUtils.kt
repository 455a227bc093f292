/*
 * Gson helpers that read a primitive under a key as a string and classify an element as a
 * ValueType.
 */
package app.json

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import preferences.ValueType

object JsonUtils {
    @JvmStatic
    fun getString(json: JsonObject, key: String): String? {
        // Absent keys, objects, arrays and JSON null all give null, since none of them is a
        // JsonPrimitive.
        return (json.get(key) as? JsonPrimitive)?.asString
    }

    @JvmStatic
    fun getValueType(element: JsonElement): ValueType? {
        if (element is JsonPrimitive) {
            val primitive = element.asJsonPrimitive
            if (primitive.isNumber) {
                // a number written with a decimal point is treated as a double
                return if (primitive.toString().contains(".", false)) {
                    ValueType.TDouble
                } else {
                    ValueType.TInt
                }
            }
            if (primitive.isString) {
                return ValueType.TString
            }

        }
        return null
    }
}
