package androidx.compose.ui.text

import optin.OptInConsentState as ConsentStatus

class u0_2(
    // Selects the branch that invoke runs
    @JvmField val b: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Branches other than 0 return true only for ConsentStatus.ACCEPTED.
        when (b) {
            else -> return (p1 as ConsentStatus) == ConsentStatus.ACCEPTED
        }
    }
}
