package androidx.compose.runtime

import app.sync.SyncManager

// Several one-argument lambdas share this class; kind selects the body that runs on the captured target.
class GdprConsentStateReader(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            else -> {
                val syncManager = target as SyncManager
                // Returns the consent manager's current state. The input is ignored.
                syncManager.gdpr.gdprConsent.state
            }
        }
    }
}
