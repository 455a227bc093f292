/*
 * Applies one request value from the consent state source to the view model and logs it when the
 * consent log is enabled. While ReadyState is published, the value is only stored in currentState
 * for onBack. Otherwise FINISH closes the screen, BLOCKED_BY_AGATE publishes BlockedState and
 * blocks navigation, and any other request is shown.
 */
package com.lorrafen.consent2.ui.consent

import consent2.ConsentRequestState
import consentlog.ConsentLog
import java.util.logging.Level

internal fun ConsentViewModel.subscribeToConsentNavigation(state: ConsentRequestState, fromStart: Boolean) {
    val log = ConsentLog.log
    if (log.isEnabled) {
        log.logger.log(Level.CONFIG, "[ConsentViewModel] ConsentRequestState changed: $state")
    }
    when (state) {
        ConsentRequestState.FINISH -> {
            when (mutableState.value) {
                // For example, FINISH during ReadyState stores ClosedState, so close() runs at the
                // next onBack instead of now.
                ConsentState.ReadyState -> {
                    currentState = ConsentState.ClosedState
                }
                else -> {
                    close()
                }
            }
        }
        else -> {
            when (mutableState.value) {
                ConsentState.ReadyState -> {
                    currentState = ConsentState.ShowConsent(state)
                }
                else -> {
                    when (state) {
                        ConsentRequestState.BLOCKED_BY_AGATE -> {
                            mutableState.value = ConsentState.BlockedState
                            navigator.blockAgate()
                        }
                        else -> {
                            // fromStart decides whether the request's first page opens or only the
                            // state is published.
                            updateRequestState(state, fromStart)
                        }
                    }
                }
            }
        }
    }
}
