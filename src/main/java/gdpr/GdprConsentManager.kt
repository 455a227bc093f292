package gdpr

import consent.gdpr.GdprConsentStore
import consent.impression.ImpressionStore
import consent.settings.ConsentStatus
import consent.settings.StateSettings
import io.reactivex.Observable
import prefs.storage.SettingsStorage

enum class GdprConsentState : ConsentStatus { UNKNOWN, ACCEPTED, PARTIAL, REJECTED }

/**
 * The GDPR (ads) consent; the consent flow's view of it.
 */
interface GdprConsent

/**
 * The GDPR consent of the EU region: its state, kept with its timestamps.
 */
internal class GdprConsentManager(private val storage: SettingsStorage) : GdprConsent {

    val settings = GdprSettings(storage)

    private val store = GdprConsentStore(settings, ImpressionStore(storage))

    val state: GdprConsentState
        get() = store.state

    val stateChanges: Observable<Unit> = store.changeFlow

    fun updateState(state: GdprConsentState) = store.setState(state)

    fun reset() = store.setState(GdprConsentState.UNKNOWN)

    /**
     * Tells the listeners again, after a setting the state depends on (such as the EU flag) changed.
     */
    fun refresh() = store.notifyChanged()

    internal class GdprSettings(private val storage: SettingsStorage) :
        consent.settings.BaseConsentSettings<GdprConsentState>(storage, GdprConsentState.UNKNOWN, consent.settings.EnumSettingAdapter(GdprConsentState.values())) {

        /** 1 where the user is in the EU, else 0. */
        fun euRegion() = storage.getObject("euRegion", 0, IntAdapter)
    }

    private object IntAdapter : prefs.Setting.Adapter<Int> {
        override fun encode(value: Int): String = value.toString()

        override fun decode(raw: String): Int = raw.toInt()
    }
}
