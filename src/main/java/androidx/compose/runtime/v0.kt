package androidx.compose.runtime

import com.inmobi.ads.InMobiNative
import com.inmobi.media.Uc
import app.sync.SyncManager

// Several one-argument lambdas share this class; b selects the body that runs on the captured c.
class v0(@JvmField val c: Any?, @JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (b) {
            0 -> Recomposer.h(c as Recomposer, input as Throwable)
            1 -> {
                val syncManager = c as SyncManager
                // Returns the settings state and the current config as a pair. The input is
                // ignored.
                val components = syncManager.components
                val state = components.settingsManager.state
                val config = components.settingsManager.currentConfig()
                Pair(state, config)
            }
            else -> Uc.g(c as Uc, input as InMobiNative)
        }
    }
}
