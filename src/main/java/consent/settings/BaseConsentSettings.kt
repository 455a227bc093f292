/*
 * Exposes the consent state and its first and last modification timestamps as stored settings
 * backed by SettingsStorage. Subclasses supply the state type, its default and its adapter. Each
 * property getter asks storage again for the setting under a fixed key.
 */
package consent.settings

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import prefs.Setting
import prefs.StoredSetting
import prefs.storage.SettingsStorage

/**
 *  Base settings with [ConsentState] [state] and timestamps.
 */
internal abstract class BaseConsentSettings<ConsentState : ConsentStatus>(
    private val storage: SettingsStorage,
    defaultState: ConsentState,
    private val stateAdapter: Setting.Adapter<ConsentState>
) : ConsentSettings<ConsentState> {

    private val defaultState: ConsentState = defaultState

    final override val firstModifiedTimestamp: StoredSetting<Long>
        get() = storage.getLong("firstModifiedTimestamp")

    /**
     * Builds a Gson-backed setting under any key, which yields an empty list when nothing is
     * stored. The typeToken decides the type it deserializes to.
     */
    fun createJsonSetting(
        key: String,
        gson: Gson,
        typeToken: TypeToken<*>
    ): StoredSetting<*> {
        val adapter = GsonSettingAdapter(
            gson = gson,
            typeToken = typeToken
        )
        return storage.getObject(
            key = key,
            defaultValue = emptyList<Any>(),
            adapter = adapter
        )
    }

    /**
     * defaultState is returned when nothing is stored under "state", and stateAdapter converts
     * between the state and its stored form.
     */
    final override val state: StoredSetting<ConsentState>
        get() = storage.getObject(
            key = "state",
            defaultValue = defaultState,
            adapter = stateAdapter
        )

    final override val lastModifiedTimestamp: StoredSetting<Long>
        get() = storage.getLong(key = "lastModifiedTimestamp")
}
