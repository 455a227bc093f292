package preferences

import preferences.Preference.Ttl

/**
 * One preference as the config describes it: key, lifetime and value.
 */
sealed class PreferenceSpec {
    data class StringSpec(val key: String, val ttl: Ttl, val value: String) : PreferenceSpec()

    data class IntSpec(val key: String, val ttl: Ttl, val value: Int) : PreferenceSpec()

    data class DoubleSpec(val key: String, val ttl: Ttl, val value: Double) : PreferenceSpec()
}
