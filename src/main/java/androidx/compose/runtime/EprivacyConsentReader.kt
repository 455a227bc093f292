package androidx.compose.runtime

import app.sync.SyncManager

// Several one-argument lambdas share this class; b selects the body that runs on the captured c.
class EprivacyConsentReader(@JvmField val c: Any?, @JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (b) {
            else -> {
                val syncManager = c as SyncManager
                // Returns the settings state and the current config as a pair. The input is
                // ignored.
                val components = syncManager.gdpr
                val state = components.eprivacyConsent.state
                val config = components.eprivacyConsent.currentConsent()
                Pair(state, config)
            }
        }
    }
}
