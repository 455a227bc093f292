/*
 * Reads whether the initial check has passed from the preference store.
 */
package consent2

import preferences.PreferenceStore

internal class InitialCheckStore(private val storage: PreferenceStore) {

    fun initialCheckPassed() = storage.getBoolean("isInitialCheckPassed")
}
