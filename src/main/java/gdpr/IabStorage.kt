package gdpr

import android.content.SharedPreferences

/**
 * The IAB keys (TCF, US privacy, GPP) in the app's default preferences, where the ad networks'
 * code reads them. Writes are gathered and applied together.
 */
internal class IabStorage(private val preferences: SharedPreferences) {

    private var editor: SharedPreferences.Editor? = null

    fun getString(key: String): String = preferences.getString(key, "") ?: ""

    fun getInt(key: String): Int = preferences.getInt(key, 0)

    fun gppKeys(): Set<String> = preferences.all.keys.filter { it.startsWith("IABGPP_") }.toSet()

    /** Keeps the consent server's whole GPP answer. */
    fun setIabStringResponse(response: Map<*, *>) {
        response.forEach { (key, value) -> if (key is String && key.startsWith("IABGPP_")) put(key, value.toString()) }
    }

    fun remove(keys: Set<String>) = keys.forEach { edit().remove(it) }

    fun put(key: String, value: String) {
        edit().putString(key, value)
    }

    fun apply() {
        editor?.apply()
        editor = null
    }

    private fun edit() = editor ?: preferences.edit().also { editor = it }
}
