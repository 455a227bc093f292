package consent.settings

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import prefs.Setting

/**
 * Stores a value as JSON of its type token.
 */
internal class GsonSettingAdapter(private val gson: Gson, private val typeToken: TypeToken<*>) : Setting.Adapter<Any?> {

    override fun encode(value: Any?): String = gson.toJson(value, typeToken.type)

    override fun decode(raw: String): Any? = gson.fromJson(raw, typeToken.type)
}
