package ti

import prefs.storage.SettingsStorage

/**
 * The consent settings the server sent for the screens.
 */
internal class SettingsRepository(val storage: SettingsStorage)
