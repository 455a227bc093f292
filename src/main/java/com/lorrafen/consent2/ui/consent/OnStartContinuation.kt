/*
 * Runs the consent screen's start sequence: an optional app-update step, then a path chosen by the
 * start mode. When UI is shown and an update is available, ReadyState is published while the
 * update is launched. NORMAL and SmartLifecycle then show LoadingState for one second before they
 * observe requests with navigation and start the state source. Without UI, or in SmartNavigation,
 * the code only observes requests and returns without calling start(). The easy-consent, ads and
 * opt-in modes publish a fixed ShowConsent state and open its page or link only when showUi is
 * true.
 */
package com.lorrafen.consent2.ui.consent

import appupdate.AppUpdateHelper
import com.lorrafen.consent2.ui.base.navigation.LinkAction
import consent2.ConsentRequestState
import consentlog.ConsentLog
import dispatchers.AppDispatchers
import java.util.logging.Level
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import routing.AdsConsentType
import routing.ConsentScreenType
import app.consent.factories.ConsentSettings

internal suspend fun ConsentViewModel.runOnStart(showUi: Boolean) {
    if (showUi && AppUpdateHelper.get().checkForUpdate()) {
        // In SmartNavigation with UI, nothing later replaces this ReadyState unless onBack runs,
        // so observed requests are stored in currentState and not shown.
        mutableState.value = ConsentState.ReadyState
        ConsentViewModel.awaitUpdateResult(this)
    } else if (showUi) {
        val log = ConsentLog.log
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[ConsentViewModel] No need to check for AppUpdate. Continue..")
        }
    }
    when (consentStartMode) {
        ConsentSettings.NORMAL,
        ConsentSettings.SmartLifecycle -> {
            if (showUi) {
                mutableState.value = ConsentState.LoadingState
                // withContext returns to the caller's dispatcher afterwards, so the state writes
                // that follow run where the function began.
                withContext(AppDispatchers.background) { delay(1000L) }
            } else {
                // Without UI, requests are observed with navigate false, and the state source is
                // not started here.
                ConsentViewModel.observeConsentRequests(this, false)
                return
            }
        }
        ConsentSettings.SmartNavigation -> {
            // showUi becomes the navigate flag, and this mode also skips start().
            ConsentViewModel.observeConsentRequests(this, showUi)
            return
        }
        else -> {}
    }
    when (consentStartMode) {
        ConsentSettings.NORMAL,
        ConsentSettings.SmartNavigation,
        ConsentSettings.SmartLifecycle -> {
            // Observation begins before start(), so requests emitted while it runs reach
            // subscribeToConsentNavigation; await() suspends until start()'s Rx result finishes
            // and rethrows its error.
            ConsentViewModel.observeConsentRequests(this, true)
            consentStateSource.start().await()
        }
        ConsentSettings.EasyConsentPrivacy -> {
            // The easy-consent modes never observe the source; they all publish SHOW_EASY_CONSENT
            // and differ only in the page or link opened.
            mutableState.value = ConsentState.ShowConsent(ConsentRequestState.SHOW_EASY_CONSENT)
            if (showUi) navigator.openPrivacySettings(ConsentScreenType.DEFAULT)
        }
        ConsentSettings.EasyConsentNewsLink -> {
            mutableState.value = ConsentState.ShowConsent(ConsentRequestState.SHOW_EASY_CONSENT)
            if (showUi) navigator.openPrivacySettings(ConsentScreenType.NEW_LINK)
        }
        ConsentSettings.EasyConsentTerms -> {
            mutableState.value = ConsentState.ShowConsent(ConsentRequestState.SHOW_EASY_CONSENT)
            if (showUi) {
                // The link title comes from a string resource through resourceProvider, and the
                // URL comes from the action itself.
                val action = LinkAction.UrlAction.open_terms_url
                navigator.openBrowser(
                    resourceProvider.getString(action.titleResId),
                    action.url
                )
            }
        }
        ConsentSettings.EasyConsentPrivacyLink -> {
            mutableState.value = ConsentState.ShowConsent(ConsentRequestState.SHOW_EASY_CONSENT)
            if (showUi) {
                val action = LinkAction.UrlAction.open_privacy_url
                navigator.openBrowser(
                    resourceProvider.getString(action.titleResId),
                    action.url
                )
            }
        }
        ConsentSettings.AdsPreferenceDefault -> {
            // The ads and opt-in modes also publish a fixed request state without observing or
            // starting the source.
            mutableState.value = ConsentState.ShowConsent(ConsentRequestState.SHOW_ADS_CONSENT)
            if (showUi) navigator.openAdsPreferences(AdsConsentType.DEFAULT)
        }
        ConsentSettings.OptInTermsOptions -> {
            mutableState.value = ConsentState.ShowConsent(ConsentRequestState.SHOW_OPT_IN_CONSENT)
            if (showUi) navigator.openTermsOptions()
        }
    }
}
