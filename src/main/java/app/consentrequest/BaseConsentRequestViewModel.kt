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

import consentnavigation.ConsentNavigator

import kotlinx.coroutines.launch

import resource.ResourceProvider

import x50.l

abstract class BaseConsentRequestViewModel(
    navigator: ConsentNavigator,
    val resourceProvider: ResourceProvider,
    val consentManager: ConsentManager,
    val consentLogger: ConsentLogger,
    val savedStateHandle: SavedStateHandle,
    val closeOnFinish: Boolean
) : BaseViewModel<ConsentNavigator>(navigator) {

    protected val mutableState: MutableLiveData<ConsentRoute> = MutableLiveData()
    val stateLiveData: LiveData<ConsentRoute> = mutableState

    /**
     * Collection starts at construction and is cancelled when viewModelScope is cleared.
     */
    init {
        viewModelScope.launch {
            l.a(consentManager.observeState()).collect { onConsentStateChanged(it) }
        }
    }

    override fun onDestroy() {}

    open fun onEnter() {}

    open fun onExit() {}

    abstract fun initScreen()

    /**
     * Overrides must call super, or FINISH will no longer close the screen.
     */
    @CallSuper
    open fun onConsentStateChanged(state: ConsentRequestState) {
        // canNavigate is cleared before closing to block further navigation, and only when
        // closeOnFinish is set.
        if (state == ConsentRequestState.FINISH && closeOnFinish) {
            canNavigate = false
            navigator.close()
        }
    }
}
