/*
 * Screen states the consent view model publishes: loading, ready, showing one consent request,
 * blocked, or closed.
 */
package com.lorrafen.consent2.ui.consent

import consent2.ConsentRequestState

internal sealed interface ConsentState {
    object LoadingState : ConsentState
    object ReadyState : ConsentState
    data class ShowConsent(val requestState: ConsentRequestState) : ConsentState
    object BlockedState : ConsentState
    object ClosedState : ConsentState
}
