package prefs

import preferences.ValueType

/**
 * Identifiers of the typed preferences.
 */
object PreferenceIds {
    data class Key(val key: String, val type: ValueType)
}
