package androidx.compose.foundation.text.input.internal

import features.FeatureToggle

/**
 * Casts the value to FeatureToggle and tells whether it is enabled.
 */
class FeatureToggleEnabledCheck(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            else -> {
                val toggle = value as FeatureToggle
                toggle.isEnabled()
            }
        }
    }
}
