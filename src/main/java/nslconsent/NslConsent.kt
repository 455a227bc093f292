package nslconsent

import consent.settings.EnumSettingAdapter
import prefs.storage.SettingsStorage

/**
 * The Facebook limited-data-use answer; rawValue is how the sync sends it.
 */
enum class GdprnslState(val rawValue: String) {
    UNKNOWN(""),
    ACCEPTED("accepted"),
    REJECTED("rejected"),
}

/**
 * The stored Facebook limited-data-use answer, with when it was given and last changed.
 */
internal class NslConsent(private val storage: SettingsStorage) {

    val settings = Settings(storage)

    val state: GdprnslState
        get() = storage.getObject("nslState", GdprnslState.UNKNOWN, EnumSettingAdapter(GdprnslState.values())).get()

    fun timestamp(): Long = storage.getLong("nslLastModifiedTimestamp").get()

    class Settings(private val storage: SettingsStorage) {
        fun stateTimestamp() = storage.getLong("nslStateTimestamp")
    }
}
