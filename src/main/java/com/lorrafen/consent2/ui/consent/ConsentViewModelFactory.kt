/*
 * Gives the consent screen's ViewModelProvider a ConsentViewModel built from the shared navigator,
 * manager and resources, together with the mode and the event tracker.
 */
package com.lorrafen.consent2.ui.consent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.consent.factories.ConsentDependencies
import app.consent.factories.ConsentSettings
import consenttracking.ConsentEventTracker

/**
 * Builds the consent screen's view model for the mode it was opened in.
 */
internal class ConsentViewModelFactory(
    private val consent: ConsentDependencies.Consent,
    private val mode: ConsentSettings,
    private val eventTracker: ConsentEventTracker,
) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked. Every call returns a new ConsentViewModel, so only requests for
     * that class get the type they asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ConsentViewModel(consent.navigator, mode, consent.manager, consent.resources, eventTracker) as T
}
