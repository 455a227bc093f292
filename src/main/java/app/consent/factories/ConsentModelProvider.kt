package app.consent.factories

import androidx.compose.foundation.text.selection.SelectionManager
import com.lorrafen.consent2.ui.consent.ConsentActivity
import consenttracking.ConsentEventTracker

/**
 * ViewModel/Model provider.
 */
class ConsentModelProvider(
    @JvmField val host: Any,
    @JvmField val id: Int
) : () -> Any? {
    override fun invoke(): Any? {
        if (id != 0) {
            return androidx.compose.foundation.text.selection.g(host as SelectionManager)
        }
        val activity = host as ConsentActivity
        val consent = activity.consent
        // A missing "mode" extra, or one that is not a ConsentSettings, falls back to NORMAL.
        val openMode = activity.intent.getSerializableExtra("mode") as? ConsentSettings
            ?: ConsentSettings.NORMAL
        // Each call creates its own tracker; trackers are not shared between factories.
        val eventTracker = ConsentEventTracker()
        return ConsentViewModelFactory(consent, openMode, eventTracker)
    }
}
