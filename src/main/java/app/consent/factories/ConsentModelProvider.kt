/*
 * Builds a ConsentViewModelFactory for the consent activity from its consent object, the launch
 * mode and a new event tracker.
 */
package app.consent.factories

import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.consent2.ui.consent.ConsentViewModelFactory
import consenttracking.ConsentEventTracker

/**
 * ViewModel/Model provider.
 */
class ConsentModelProvider(
    @JvmField val host: Any,
    @JvmField val id: Int
) : () -> Any? {
    override fun invoke(): Any? {
        val activity = host as ConsentActivity
        val consent = activity.consent
        // A missing "mode" extra, or one that is not a ConsentSettings, falls back to NORMAL.
        val openMode = activity.intent.getSerializableExtra("mode") as? ConsentSettings
            ?: ConsentSettings.NORMAL
        val eventTracker = ConsentEventTracker()
        return ConsentViewModelFactory(consent, openMode, eventTracker)
    }
}
