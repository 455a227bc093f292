package app.consent.factories

/**
 * The privacy settings page's intent parameters (id 0), over the consent pages' dependencies.
 */
internal class IntentParamsProvider(@JvmField val host: Any, @JvmField val id: Int)
