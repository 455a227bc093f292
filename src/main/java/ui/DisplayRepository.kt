package ui

import prefs.storage.SettingsStorage

/**
 * What the consent screens have shown.
 */
internal class DisplayRepository(val storage: SettingsStorage)
