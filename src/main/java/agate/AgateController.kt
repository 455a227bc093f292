package agate

import agateconfig.AgateConfig
import consent.settings.EnumSettingAdapter
import consentlog.ConsentLog
import java.util.logging.Level
import kotlinx.coroutines.flow.MutableStateFlow
import prefs.StoredSetting
import prefs.storage.SettingsStorage

/**
 * The app block: keeps the parameters the consent server last sent, and applies them to the
 * config that the consent flow reads on each check.
 */
internal class AgateController(storage: SettingsStorage) : Agate {

    val store = Store(storage)

    fun dispatch(action: AgateAction) {
        when (action) {
            is AgateAction.UpdateParams -> store.params.set(action.params)
            else -> store.config.value = AgateConfig(store.params.get().mode)
        }
        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[Agate] $action: ${store.config.value}")
        }
    }

    suspend fun handle(action: AgateAction) = dispatch(action)

    class Store(storage: SettingsStorage) {
        private val enabled = storage.getObject("enabled", false, prefs.Adapters.BOOLEAN)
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
    }
}
