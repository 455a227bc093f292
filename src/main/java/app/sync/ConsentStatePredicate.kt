/*
 * Passes CCPA consent states other than UNKNOWN, returning a boxed Boolean.
 */
package app.sync

import privacy.PrivacyConsentState as CcpaConsentState

class ConsentStatePredicate : (Any) -> Any {
    override fun invoke(event: Any): Any = event as CcpaConsentState != CcpaConsentState.UNKNOWN
}
