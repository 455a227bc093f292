package uspconsent

import privacy.PrivacyConsentManager
import privacy.PrivacyConsentState

/**
 * The IAB US privacy string's state; rawValue is the string (version, notice, opt-out, LSPA).
 */
enum class UspState(val rawValue: String) {
    UNKNOWN(""),
    NOT_OPTED_OUT("1YNN"),
    OPTED_OUT("1YYN"),
}

/**
 * The US privacy answer, as the CCPA answer gives it.
 */
internal class UspConsent(private val ccpa: PrivacyConsentManager) {

    val state: UspState
        get() = when (ccpa.state) {
            PrivacyConsentState.UNKNOWN -> UspState.UNKNOWN
            PrivacyConsentState.ACCEPTED -> UspState.NOT_OPTED_OUT
            PrivacyConsentState.REJECTED -> UspState.OPTED_OUT
        }

    fun timestamp(): Long = ccpa.timestamp()
}
