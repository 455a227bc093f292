package androidx.compose.foundation.text.input.internal

import androidx.room.AmbiguousColumnResolver
import consentsettings.ConsentSettings
import functions.UnaryFunction
import kotlin.jvm.internal.u0_2
import results.ResultHolder
import app.sync.SyncManager

class SemanticsStateFunction(@JvmField val target: Any?, @JvmField val kind: Int) : UnaryFunction {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> CoreTextFieldSemanticsModifierNode.l(target as CoreTextFieldSemanticsModifierNode, value as List<*>)
            1 -> AmbiguousColumnResolver.c(target as u0_2, value as List<*>)
            else -> {
                val syncManager = target as SyncManager
                // The value is only type-checked and otherwise ignored.
                value as ResultHolder
                // Returns the provider's current state. The cast throws if the state holds any
                // other type.
                val state = syncManager.consentSettingsProvider.stateHolder.getState() as ConsentSettings
                state
            }
        }
    }
}
