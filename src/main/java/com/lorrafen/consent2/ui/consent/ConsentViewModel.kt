/*
 * Holds the consent screen's state and turns consent request changes and back presses into state
 * updates and navigator calls. Every change is written to mutableState and read through state.
 * While ReadyState is published, incoming requests are only kept in currentState, and onBack later
 * acts on that kept value. The companion sends the state source's request stream into
 * subscribeToConsentNavigation and runs the app-update launch, which reads activityResultLauncher.
 */
package com.lorrafen.consent2.ui.consent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import appupdate.AppUpdateHelper
import consent2.ConsentManager
import consent2.ConsentRequestState
import consent2.ConsentStateSource
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import consent.navigation.ConsentNavigator
import tk.ResourceProvider
import consenttracking.ConsentEventTracker
import app.consentrequest.ConsentRoute
import app.consent.factories.ConsentSettings

internal class ConsentViewModel(navigator: ConsentNavigator,
                                val consentStartMode: ConsentSettings,
                                val consentManager: ConsentManager,
                                val resourceProvider: ResourceProvider,
                                val eventTracker: ConsentEventTracker) : ViewModel() {

    val navigator: ConsentNavigator = navigator
    /**
     * The manager itself, seen through its ConsentStateSource type; request observation and
     * start() in runOnStart both go through this field.
     */
    val consentStateSource: ConsentStateSource = consentManager
    /**
     * Deferred state written by subscribeToConsentNavigation while ReadyState is published, and
     * read by onBack; null until the first such write, and never cleared here.
     */
    var currentState: ConsentState? = null
    val mutableState: MutableLiveData<ConsentState> = MutableLiveData()
    /**
     * Observers see only changes, so publishing a value equal to the current one is not delivered
     * again; two ShowConsent values with the same requestState count as equal.
     */
    val state: LiveData<ConsentState> = mutableState.distinctUntilChanged()
    /**
     * Must be assigned before awaitUpdateResult runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>

    init {
        // The navigator's exit (back from its only page, or all consent pages closed) closes the screen.
        navigator.exitEvents.events.subscribe { close() }
    }

    @MainThread
    fun close() {
        // Navigator pages are cleared before ClosedState is published.
        navigator.clear()
        mutableState.value = ConsentState.ClosedState
    }

    @MainThread
    fun onBack() {
        // Branches on the deferred currentState, not the published value: ShowConsent is published
        // again and its first page opened, and BlockedState is published with the agate block
        // applied again.
        when (val state = currentState) {
            ConsentState.ClosedState -> close()
            is ConsentState.ShowConsent -> {
                updateRequestState(
                    requestState = state.requestState,
                    navigate = true
                )
            }
            ConsentState.ReadyState, null -> {
                // Only a published ReadyState moves to LoadingState; any other published state is
                // left as it is.
                if (mutableState.value == ConsentState.ReadyState) {
                    mutableState.value = ConsentState.LoadingState
                }
            }
            ConsentState.BlockedState -> {
                mutableState.value = ConsentState.BlockedState
                navigator.blockAgate()
            }
            ConsentState.LoadingState -> Unit
        }
    }

    @MainThread
    fun updateRequestState(requestState: ConsentRequestState, navigate: Boolean) {
        // ShowConsent is always published; with navigate false, no page opens.
        mutableState.value = ConsentState.ShowConsent(requestState)
        if (navigate) {
            val route = when (requestState) {
                // Easy consent opens at step 0, opt-in with Ads(false), and any other request
                // opens Terms.
                ConsentRequestState.SHOW_EASY_CONSENT -> ConsentRoute.Consent(0)
                ConsentRequestState.SHOW_OPT_IN_CONSENT -> ConsentRoute.Ads(false)
                else -> ConsentRoute.Terms
            }
            navigator.openPage(route)
        }
    }
    companion object {
        /**
         * Collects the request stream in viewModelScope, so collection ends when the view model is
         * cleared; consecutive equal requests are dropped, and fromStart is passed on as the
         * navigate flag. Each call launches another collector.
         */
        fun observeConsentRequests(viewModel: ConsentViewModel, fromStart: Boolean) {
            viewModel.consentStateSource.consentRequestState
                .asFlow()
                .distinctUntilChanged()
                .onEach { updateState ->
                    viewModel.subscribeToConsentNavigation(updateState, fromStart)
                }
                .launchIn(viewModel.viewModelScope)
        }
        suspend fun awaitUpdateResult(viewModel: ConsentViewModel) {
            // A false result from launchUpdate falls back to onBack; with no deferred state and
            // ReadyState published, that moves the screen to LoadingState.
            if (!AppUpdateHelper.get().launchUpdate(viewModel.activityResultLauncher))
                viewModel.onBack()
        }
    }
}
