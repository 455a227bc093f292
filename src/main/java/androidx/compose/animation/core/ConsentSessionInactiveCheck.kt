package androidx.compose.animation.core

import app.sync.SyncManager

// b selects which of the merged function bodies runs
class ConsentSessionInactiveCheck(@JvmField val c: Any?, @JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? = when (b) {
        else -> {
            // True while the consent session is not active; c must then be a SyncManager.
            (c as SyncManager).gdpr.startJob?.isActive != true
        }
    }
}
