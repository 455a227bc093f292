/*
 * Passes opt-in consent states other than UNKNOWN, returning the Boolean boxed as Any.
 */
package app.sync

import optin.OptInConsentState as ConsentStatus

class ConsentStateKnownPredicate : (Any) -> Any {
    override fun invoke(event: Any): Any = event as ConsentStatus != ConsentStatus.UNKNOWN
}
