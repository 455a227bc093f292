package androidx.compose.runtime

import app.sync.SyncManager

// Several one-argument lambdas share this class; b selects the body that runs on the captured c.
class GdprConsentStateReader(@JvmField val c: Any?, @JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (b) {
            else -> {
                val syncManager = c as SyncManager
                // Returns the consent manager's current state. The input is ignored.
                syncManager.gdpr.gdprConsent.state
            }
        }
    }
}
