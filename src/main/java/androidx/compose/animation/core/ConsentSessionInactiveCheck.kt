package androidx.compose.animation.core

import app.sync.SyncManager

// kind selects which of the merged function bodies runs
class ConsentSessionInactiveCheck(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? = when (kind) {
        else -> {
            // True while the consent session is not active; target must then be a SyncManager.
            (target as SyncManager).gdpr.startJob?.isActive != true
        }
    }
}
