package geo

/**
 * The consent region the consent server finds for the user; rawValue is how the server names it.
 * The consent flow switches on the order of the entries.
 */
enum class Region(val rawValue: String) {
    UNKNOWN("unknown"),
    EU("eu"),
    US_CA("us_ca"),
    OTHER("other"),
    OPT_IN("opt_in");

    companion object {
        fun fromRaw(raw: String?): Region = values().firstOrNull { it.rawValue.equals(raw, ignoreCase = true) } ?: UNKNOWN
    }
}

/**
 * How the stored region was found: by the server, or set here (the fallback).
 */
enum class DetectionType { MANUAL, SERVER }
