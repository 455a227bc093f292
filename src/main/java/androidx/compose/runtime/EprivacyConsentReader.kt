package androidx.compose.runtime

import app.sync.SyncManager

// Several one-argument lambdas share this class; kind selects the body that runs on the captured target.
class EprivacyConsentReader(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            else -> {
                val syncManager = target as SyncManager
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
