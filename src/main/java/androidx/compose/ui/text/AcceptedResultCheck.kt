/*
 * Returns whether its argument, cast to the consent status type, equals ACCEPTED; every kind takes
 * this one branch.
 */
package androidx.compose.ui.text

import optin.OptInConsentState as ConsentStatus

class AcceptedResultCheck(
    // Selects the branch that invoke runs
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(status: Any?): Any? {
        when (kind) {
            else -> return (status as ConsentStatus) == ConsentStatus.ACCEPTED
        }
    }
}
