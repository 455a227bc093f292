/*
 * Ignores its Unit argument and returns the manager's current easy-consent state on every call.
 */
package consent2

import easyconsent.EasyConsentState

internal class StateSelector(
    private val manager: ConsentManager,
) : (Unit) -> EasyConsentState {

    override fun invoke(it: Unit): EasyConsentState {
        return manager.easyConsent.state
    }
}
