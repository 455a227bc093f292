package vi

import agate.AgateController
import android.content.Context
import app.consent.settings.EPrivacyConsentManager
import gdpr.GdprConsentManager
import geo.RegionManager
import io.reactivex.Observable
import java.util.Locale
import prefs.Adapters
import prefs.storage.SettingsStorage

/**
 * The language the consent texts are shown in: the device's, taken again on each locale change.
 */
internal class LocalizedDataProvider(
    localeChanges: Observable<Unit>,
    localizedStorage: SettingsStorage,
    gdprSettings: GdprConsentManager.GdprSettings,
    consentSettings: EPrivacyConsentManager.Settings,
    private val context: Context,
    regionManager: RegionManager,
    connectionStateProvider: ConnectionStateProvider,
    agateController: AgateController,
) {
    private val language = localizedStorage.getObject("language", "", Adapters.STRING)

    fun language() = language

    /** The vendor list shipped with the app (English). */
    fun embeddedVendorList(): String = context.assets.open("vendor-list.json").bufferedReader().use { it.readText() }

    init {
        localeChanges.startWith(Unit).subscribe { language.set(Locale.getDefault().language) }
    }
}

/**
 * Maps the stored consent data to what the consent sync and screens read.
 */
internal object ConsentDataMapper
