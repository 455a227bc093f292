/*
 * Base view model for the consent request pages. It exposes the page's ConsentRoute through
 * stateLiveData, which is backed by mutableState that subclasses write. From construction it also
 * follows the consent manager's request state. Each new state reaches onConsentStateChanged, and
 * on FINISH with closeOnFinish set it switches navigation off and calls the navigator's closeAll.
 */
package app.consentrequest

import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import base.BaseViewModel

import consent2.ConsentManager
import consent2.ConsentRequestState

import consentlogger.ConsentLogger

import consent.navigation.ConsentNavigator

import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

import tk.ResourceProvider

internal abstract class BaseConsentRequestViewModel(
    navigator: ConsentNavigator,
    val resourceProvider: ResourceProvider,
    val consentManager: ConsentManager,
    val consentLogger: ConsentLogger,
    val savedStateHandle: SavedStateHandle,
    val closeOnFinish: Boolean
) : BaseViewModel<ConsentNavigator>(navigator) {

    protected val mutableState: MutableLiveData<ConsentRoute> = MutableLiveData()
    val stateLiveData: LiveData<ConsentRoute> = mutableState

    init {
        // The Rx state stream is collected as a Flow in viewModelScope, so the subscription lasts
        // until the view model is cleared.
        viewModelScope.launch {
            consentManager.consentRequestState.asFlow().collect { onConsentStateChanged(it) }
        }
    }

    override fun onDestroy() {}

    open fun onEnter() {}

    open fun onExit() {}

    open fun onSettingsClicked() {}

    abstract fun initScreen()

    /**
     * Overrides must call super so the FINISH handling still runs.
     */
    @CallSuper
    open fun onConsentStateChanged(state: ConsentRequestState) {
        if (state == ConsentRequestState.FINISH && closeOnFinish) {
            // Navigation is switched off before closing so that later clicks cannot open another
            // page while the pages close.
            canNavigate = false
            navigator.closeAll()
        }
    }
}
