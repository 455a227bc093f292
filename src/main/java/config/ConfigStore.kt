package config

import android.content.Context
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import vm.PrefsFactory

/**
 * The config kept on the device, as the text of its "config" preference; it is read on
 * [dispatcher].
 */
class ConfigStore(context: Context) {
    @JvmField
    val preferences = FlowPreferences(PrefsFactory.getSharedPreferences(context, "config"))

    @JvmField
    val dispatcher: CoroutineContext = Dispatchers.IO

    /** The config a stored text holds; nothing stored is the empty config. */
    fun parse(text: String): JSONObject = if (text.isEmpty()) JSONObject() else JSONObject(text)
}
