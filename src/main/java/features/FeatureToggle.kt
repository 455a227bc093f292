package features

/** A feature that can be switched on or off. */
interface FeatureToggle {
    fun isEnabled(): Boolean
}
