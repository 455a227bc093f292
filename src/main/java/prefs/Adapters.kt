package prefs

/**
 * Adapters of the plain value types a settings storage keeps.
 */
object Adapters {
    val BOOLEAN = object : Setting.Adapter<Boolean> {
        override fun encode(value: Boolean) = value.toString()

        override fun decode(raw: String) = raw.toBoolean()
    }

    val INT = object : Setting.Adapter<Int> {
        override fun encode(value: Int) = value.toString()

        override fun decode(raw: String) = raw.toInt()
    }

    val STRING = object : Setting.Adapter<String> {
        override fun encode(value: String) = value

        override fun decode(raw: String) = raw
    }

    /** An empty string stands for no value. */
    val OPTIONAL_STRING = object : Setting.Adapter<String?> {
        override fun encode(value: String?) = value.orEmpty()

        override fun decode(raw: String) = raw.ifEmpty { null }
    }
}
