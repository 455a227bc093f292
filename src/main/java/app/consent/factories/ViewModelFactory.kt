/*
 * Two jobs chosen by id. id 0 assembles a PrivacyViewModel for the privacy settings fragment. Its
 * inputs are the dependencies' context and app config, consent components, and an
 * AgreementInfoProvider over the terms, privacy, GDPR and CCPA agreements. It also gets a
 * low-memory monitor, localization helpers and an open mode read from the fragment's arguments.
 * Any other id replaces a PurposesAdapter's items with the given list and signals that the data
 * changed.
 */
package app.consent.factories

import agreement.AgreementSet
import agreementinfo.AgreementInfoProvider
import dataprivacy.DataPrivacyNavigator
import localization.LocalizationUtils
import memory.LowMemoryMonitor
import privacy.PrivacyViewModel
import privacysettings.PrivacySettingsFragment as PrivacyFragment
import routing.ConsentScreenType as PrivacyOpenMode
import purposes.PurposesAdapter

/**
 * ViewModel factory.
 */
internal class ViewModelFactory(
    @JvmField
    val host: Any,
    @JvmField
    val id: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                val dependencies = host as ConsentDependencies
                val fragment = p1 as PrivacyFragment
                val context = dependencies.context
                val appConfig = dependencies.appConfig
                val consent = dependencies.consent
                val logger = consent.components.logger
                val intentParamsProvider = IntentParamsProvider(dependencies, 0)
                val dataPrivacyNavigator = DataPrivacyNavigator(consent.navigator)
                val identity = dependencies.identity
                val components = consent.components
                val agreements = components.agreements
                val agreementSet = AgreementSet(
                    listOf(
                        agreements.termsAgreement,
                        agreements.privacyAgreement,
                        agreements.gdprAgreement,
                        agreements.ccpaAgreement
                    )
                )
                val agreementInfo = AgreementInfoProvider(agreementSet, identity)
                val regionManager = components.regionManager
                val uiConfig = components.uiConfig
                val lowMemoryMonitor = LowMemoryMonitor(dependencies.activityManager)
                val localizationUtils = LocalizationUtils(dependencies.context)
                // requireArguments throws when the fragment has no arguments, and a missing
                // KEY_OPEN_MODE reads as 0.
                val openModeValue = fragment.requireArguments().getInt("KEY_OPEN_MODE")
                // The stored int is matched against each mode's value; an int that no mode carries
                // falls back to DEFAULT.
                val openDefaultMode = PrivacyOpenMode.values().firstOrNull { it.value == openModeValue }
                    ?: PrivacyOpenMode.DEFAULT
                PrivacyViewModel(
                    context,
                    appConfig,
                    logger,
                    intentParamsProvider,
                    dataPrivacyNavigator,
                    agreementInfo,
                    regionManager,
                    uiConfig,
                    lowMemoryMonitor,
                    localizationUtils,
                    openDefaultMode
                )
            }
            else -> {
                val adapter = host as PurposesAdapter
                // A null list passes this cast but throws NullPointerException at the !! below.
                // Element types are not checked here.
                val list = p1 as List<*>?
                adapter.items = list!!
                // The whole list was replaced, so the adapter reports that its entire data set
                // changed rather than any single row.
                adapter.notifyDataSetChanged()
                Unit
            }
        }
    }
}
