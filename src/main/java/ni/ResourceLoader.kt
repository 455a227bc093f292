package ni

import android.content.Context
import prefs.storage.SettingsStorage

/**
 * The consent events' stored resources.
 */
internal class ResourceLoader(val context: Context, val eventSettings: SettingsStorage)
