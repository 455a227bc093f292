package converter

/** Reads the server's 0/1 flags. */
object BooleanConverter {
    /** 1 is true, 0 false; any other value is no flag (null). */
    fun fromInt(value: Int): Boolean? = when (value) {
        1 -> true
        0 -> false
        else -> null
    }
}
