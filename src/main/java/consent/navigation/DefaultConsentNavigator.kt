/*
 * Keeps its own back stack of fragment classes alongside the screens it asks the router to show.
 * Most open methods push the target class and then route a Screen event whose Bundle carries that
 * screen's arguments. navigate sends each event to the router and then sends an analytics
 * impression for whatever class sits on top of the stack. goBack pops only while more than one
 * entry remains and otherwise emits on exitEvents; closeAll uses consent groups to choose between
 * exiting at once and stepping back through consent screens.
 */
package consent.navigation

import ads.AdsFragment
import adspreferences.AdsPreferencesFragment
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import consent.ui.block.BlockAppFragment
import consent.ui.block.BlockReason
import app.consent.browser.BrowserFragment
import com.lorrafen.analytics.event.AnalyticsEvent
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import com.lorrafen.consent2.ui.adpreferences.partners.PartnersFragment
import consent.ConsentFragment
import app.consentrequest.ConsentRoute
import events.EventStream
import java.util.ArrayDeque
import java.util.logging.Level
import kotlin.reflect.KClass
import consentlog.ConsentLog
import privacysettings.PrivacySettingsFragment
import purposedetails.PurposeDetailsFragment
import routing.AdsConsentType
import routing.ConsentScreenType
import routing.NavigationEvent
import routing.Router
import terms.TermsFragment
import termsoptions.TermsOptionsFragment

/**
 * Default [ConsentNavigator] implementation.
 */
internal class DefaultConsentNavigator(
    private val router: Router,
    private val dependencies: NavigatorDependencies,
) : ConsentNavigator {

    /**
     * Used as a stack, with push, peek and pop all at the head. Every push in this class stores
     * null as the second element, so only the class is ever read back.
     */
    private val backStack = ArrayDeque<Pair<KClass<out Fragment>, Any?>>()

    override fun openPage(page: ConsentRoute) {
        val fragmentClass = when (page) {
            is ConsentRoute.Consent -> ConsentFragment::class
            is ConsentRoute.Ads -> AdsFragment::class
            ConsentRoute.TermsOptions -> TermsOptionsFragment::class
            ConsentRoute.Terms -> TermsFragment::class
        }

        // Only the top entry is compared. For example, calling openPage(Terms) twice in a row logs
        // a warning on the second call and routes nothing. Terms, Ads, Terms again would still
        // push both Terms entries.
        val currentScreenClass = backStack.peek()?.first
        if (currentScreenClass == fragmentClass) {
            val consentLogger = ConsentLog.log
            if (consentLogger.isEnabled) {
                consentLogger.logger.log(Level.WARNING, "[ConsentNavigator] screen $fragmentClass already opened, skip.")
            }
            return
        }

        // Only the Ads route carries an open mode, set to 0; openTermsOptions opens the same
        // AdsFragment with mode 1.
        val event = when (page) {
            is ConsentRoute.Ads -> NavigationEvent.Screen(
                fragmentClass,
                Bundle().apply { putInt("KEY_OPEN_MODE", 0) }
            )

            else -> NavigationEvent.Screen(
                fragmentClass,
                null
            )
        }

        // The push must come before navigate, because navigate chooses the impression from the top
        // of the stack.
        backStack.push(event.screen to null)
        navigate(event)
    }

    override fun openPurposeDetails(purposeData: PurposeData) {
        val event =
            NavigationEvent.Screen(
                PurposeDetailsFragment::class,
                Bundle().apply { putParcelable("KEY_PURPOSE_DATA", purposeData) }
            )
        backStack.push(event.screen to null)
        navigate(event)
    }

    override fun openAdsPreferences(mode: AdsConsentType) {
        val event =
            NavigationEvent.Screen(
                AdsPreferencesFragment::class,
                Bundle().apply { putInt("KEY_OPEN_MODE", mode.value) }
            )
        backStack.push(event.screen to null)
        navigate(event)
    }

    /**
     * Routes AdsFragment rather than TermsOptionsFragment, and skips the duplicate-screen check
     * that openPage applies.
     */
    override fun openTermsOptions() {
        val event =
            NavigationEvent.Screen(
                AdsFragment::class,
                Bundle().apply { putInt("KEY_OPEN_MODE", 1) }
            )
        backStack.push(event.screen to null)
        navigate(event)
    }

    override fun openPartners() {
        val event = NavigationEvent.Screen(
            PartnersFragment::class,
            null
        )
        backStack.push(event.screen to null)
        navigate(event)
    }

    override fun openBrowser(title: String, url: String) {
        val event =
            NavigationEvent.Screen(
                BrowserFragment::class,
                Bundle().apply {
                    putString("KEY_URL", url)
                    putString("KEY_TITLE", title)
                }
            )
        backStack.push(event.screen to null)
        navigate(event)
    }

    override fun openIntent(intent: Intent) {
        // Nothing is pushed here. navigate still sends the impression of the screen currently on
        // top, if there is one.
        navigate(NavigationEvent.OpenIntent(intent))
    }

    override fun openPrivacySettings(mode: ConsentScreenType) {
        val event = NavigationEvent.Screen(
            PrivacySettingsFragment::class,
            Bundle().apply { putInt("KEY_OPEN_MODE", mode.value) }
        )
        backStack.push(event.screen to null)
        navigate(event)
    }

    override val exitEvents = EventStream<Unit>()

    override fun closeAll() {
        // If the stack is empty, or every entry is a consent-group screen, the stack is cleared
        // and exit is emitted without routing any Back event.
        val consentGroup = ConsentGroup.CONSENT
        if (backStack.isNullOrEmpty() ||
            backStack.all {
                getConsentGroup(it.first) == consentGroup
            }) {
            backStack.clear()
            exitEvents.emit(Unit)
            return
        }

        // Steps back while the top screen is in the consent group. For example, PrivacySettings,
        // Ads, AdsPreferences (bottom to top) pops twice and stops at PrivacySettings. A browser
        // screen or an unmapped (null group) screen on top stops the loop at once.
        do {
            val currentScreen = backStack.peek()?.first?.let { getConsentGroup(it) }
        } while (currentScreen == consentGroup && goBack())
    }

    override fun blockAgate() {
        val event = NavigationEvent.Screen(
            BlockAppFragment::class,
            Bundle().apply { putString("KEY_BLOCK_REASON", BlockReason.AGATE.name) }
        )
        // Clearing first leaves navigate nothing to peek at, so no impression is sent for the
        // block screen.
        backStack.clear()
        navigate(event)
    }

    override fun clear() {
        backStack.clear()
    }

    override fun goBack(): Boolean {
        // A lone remaining entry is never popped. With zero or one entries, exit is emitted,
        // nothing is routed and the stack is left as it is.
        val event = if (backStack.size > 1) {
            backStack.pop()
            NavigationEvent.Back
        } else {
            exitEvents.emit(Unit)
            return false
        }

        navigate(event)
        return true
    }

    override fun showLoading() {
        navigate(NavigationEvent.Loading)
    }

    private fun navigate(event: NavigationEvent) {
        router.route(event)
        // Runs after routing, and after any push or pop has already happened. After goBack, the
        // impression is therefore for the screen being returned to.
        val impressionClass = backStack.peek()?.first ?: return
        // Each branch yields a builder, or null for screens without an impression. Unlisted
        // classes such as PurposeDetailsFragment log a warning and send nothing.
        val impressionEvent = when (impressionClass) {
            TermsFragment::class -> AnalyticsEvent.Builder("gdpr_terms_impression", false, false)
            TermsOptionsFragment::class -> AnalyticsEvent.Builder("gdpr_terms_options_impression", false, false)
            PrivacySettingsFragment::class -> null
            AdsFragment::class, ConsentFragment::class -> AnalyticsEvent.Builder("gdpr_ads_impression", false, false)
            BrowserFragment::class -> null
            AdsPreferencesFragment::class -> AnalyticsEvent.Builder("gdpr_ads_preferences_impression", false, false)
            PartnersFragment::class -> AnalyticsEvent.Builder("gdpr_ads_partners_impression", false, false)
            BlockAppFragment::class -> AnalyticsEvent.Builder("gdpr_ads_learnmore_impression", false, false)
            else -> {
                val consentLogger = ConsentLog.log
                if (consentLogger.isEnabled) {
                    consentLogger.logger.log(Level.WARNING, "[ConsentNavigator] fragment impression wasn't handled, class=$impressionClass")
                }
                null
            }
        } ?: return
        // The impression carries the consent events' parameters and goes to analytics.
        dependencies.apply {
            // The tracker's parameters are applied to the builder before build, so the sent event
            // includes them.
            consentTracker.eventParams.applyTo(impressionEvent)
            analytics.send(impressionEvent.build())
        }
    }

    /**
     * A null result means the class is in no group. closeAll treats it as non-consent, so such a
     * screen blocks both the clear-all path and the step-back loop.
     */
    private fun getConsentGroup(fragmentClass: KClass<*>): ConsentGroup? = when (fragmentClass) {
        ConsentFragment::class,
        AdsFragment::class,
        TermsFragment::class,
        TermsOptionsFragment::class,
        AdsPreferencesFragment::class,
        PartnersFragment::class -> {
            ConsentGroup.CONSENT
        }
        PrivacySettingsFragment::class -> {
            ConsentGroup.PRIVACY_SETTINGS
        }
        BrowserFragment::class -> {
            ConsentGroup.BROWSER
        }
        else -> {
            val consentLogger = ConsentLog.log
            if (consentLogger.isEnabled) {
                consentLogger.logger.log(Level.WARNING, "[ConsentNavigator] consent group is not defined for class=$fragmentClass")
            }
            null
        }
    }
}
