package androidx.compose.foundation.text.input.internal

import features.FeatureToggle
import functions.UnaryFunction

/**
 * Casts the value to FeatureToggle and tells whether it is enabled.
 */
class DispatchFunction(@JvmField val kind: Int) : UnaryFunction {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            else -> {
                val toggle = value as FeatureToggle
                toggle.isEnabled()
            }
        }
    }
}
