package ji

import agate.AgateMode
import agate.AgateParams
import agateconfig.AgateConfig
import android.content.Context
import consent.settings.EnumSettingAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import prefs.Adapters
import prefs.StoredSetting
import prefs.storage.SettingsStorage
import vm.PrefsFactory

/**
 * The app block's store: the parameters the consent server last sent, and the config in force.
 */
class AppStateStore(context: Context) {

    private val preferences = PrefsFactory.getSharedPreferences(context, "com.lorrafen.consent.agate")
    private val storage = SettingsStorage(preferences)
    private val enabled = storage.getObject("enabled", false, Adapters.BOOLEAN)
    private val mode = storage.getObject("mode", AgateMode.NONE, EnumSettingAdapter(AgateMode.values()))

    val params: StoredSetting<AgateParams> = object : StoredSetting<AgateParams> {
        override fun get() = AgateParams(enabled.get(), mode.get())

        override fun set(value: AgateParams) {
            enabled.set(value.enabled)
            mode.set(value.mode)
        }

        override fun isSet() = mode.isSet()
    }

    val config = MutableStateFlow<Any>(AgateConfig(mode.get()))

    /** Writes what is stored now, before the app ends. */
    fun flush() {
        preferences.edit().commit()
    }

    fun describe(): String = "params=${params.get()}, config=${config.value}"
}

/**
 * The app block's store, for the parts that read it outside the consent flow.
 */
object StopAppHolder {
    @Volatile
    var settings: AppStateStore? = null
}
