// Stand-in for the app's helper over Play's in-app update, a store service not rebuilt here: the
// store offers no update, so the consent screen moves on at once.
package appupdate

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

class AppUpdateHelper {
    suspend fun checkForUpdate(): Boolean = false

    fun launchUpdate(launcher: ActivityResultLauncher<IntentSenderRequest>): Boolean = false

    companion object {
        private val helper = AppUpdateHelper()

        fun get() = helper
    }
}
