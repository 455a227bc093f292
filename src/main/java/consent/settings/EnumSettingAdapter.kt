package consent.settings

import prefs.Setting

/**
 * Stores an enum state under its name.
 */
internal class EnumSettingAdapter<S : Enum<S>>(private val values: Array<S>) : Setting.Adapter<S> {

    override fun encode(value: S): String = value.name

    override fun decode(raw: String): S = values.first { it.name == raw }
}
