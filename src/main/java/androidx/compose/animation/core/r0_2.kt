package androidx.compose.animation.core

import androidx.compose.runtime.DisposableEffectScope
import app.sync.SyncManager

// b selects which of the merged function bodies runs
class r0_2(@JvmField val c: Any?, @JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? = when (b) {
        0 -> f(c as Transition<*>, t as DisposableEffectScope)

        else -> {
            // True while the consent session is not active; c must then be a SyncManager.
            !(c as SyncManager).consentSettingsProvider.sessionState.isActive()
        }
    }
}
