package ij

import android.content.Context
import app.consent.settings.EPrivacyConsentManager
import app.sync.SyncSettings
import com.google.gson.Gson
import consent2.InitialCheckStore
import gdpr.GdprConsentManager
import gdpr.IabStorage
import preferences.PreferenceStore
import prefs.storage.SettingsStorage
import privacy.PrivacyConsentManager
import vm.PrefsFactory

/**
 * The consent code's stored settings, each in its own preferences file (their keys repeat from
 * one regulation to the next).
 */
internal class ConsentSettingsFiles(private val context: Context, gson: Gson) {

    private fun open(name: String) = SettingsStorage(PrefsFactory.getSharedPreferences(context, "com.lorrafen.consent.$name"))

    /** The device and app identity the consent is synced with. */
    val deviceSettings = open("device")

    /** The region and how it was found. */
    val regionSettings = open("region")

    /** The opt-in answer and its times. */
    val optInSettings = open("optin")

    /** The GDPR consent. */
    val gdprSettings = GdprConsentManager.GdprSettings(
        open("gdpr"), gson,
        IabStorage(PrefsFactory.getSharedPreferences(context, context.packageName + "_preferences")),
    )

    /** The localized consent texts. */
    val localizedStorage = open("localized")

    /** The e-privacy consent. */
    val consentSettings = EPrivacyConsentManager.Settings(open("eprivacy"), gson)

    val repositoryStorage = open("repository")

    val displaySettings = open("display")

    /** The easy consent. */
    val easySettings = open("easy")

    /** The CCPA consent. */
    val ccpaSettings = PrivacyConsentManager.PrivacySettings(open("ccpa"))

    val eventSettings = open("events")

    val initialCheckStore = InitialCheckStore(PreferenceStore(PrefsFactory.getSharedPreferences(context, "com.lorrafen.consent.check")))

    val syncSettings = SyncSettings(open("sync"))

    internal val all = listOf(
        deviceSettings, regionSettings, optInSettings, localizedStorage, repositoryStorage, displaySettings,
        easySettings, eventSettings, syncSettings.store,
    )
}
