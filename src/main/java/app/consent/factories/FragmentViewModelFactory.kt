/*
 * Builds a VendorsViewModel for the vendors fragment. It takes the consent's logger, GDPR
 * component and UI config, a purposes navigator over the shared navigator, a new VendorFilter and
 * the screen tracker, plus an open mode read from the fragment's arguments.
 */
package app.consent.factories

import adspreferences.AdsPreferencesFragment as VendorsFragment
import purposenav.PurposesNavigator
import routing.AdsConsentType as VendorsOpenMode
import vendors.VendorFilter
import vendors.VendorsViewModel

/**
 * Fragment ViewModel factory.
 */
internal class FragmentViewModelFactory(
    @JvmField
    val dependencies: ConsentDependencies
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val fragment = p1 as VendorsFragment
        val consent = dependencies.consent
        val components = consent.components
        val logger = components.logger
        val gdpr = components.gdpr
        val purposesNavigator = PurposesNavigator(consent.navigator)
        val uiConfig = consent.components.uiConfig
        val vendorFilter = VendorFilter()
        val screenTracker = dependencies.screenTracker
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing KEY_OPEN_MODE reads as 0.
        val openModeValue = fragment.requireArguments().getInt("KEY_OPEN_MODE")
        // Each mode's value is compared with the stored int; an int that no mode carries gives
        // DEFAULT.
        val openDefaultMode = VendorsOpenMode.values().firstOrNull { it.value == openModeValue }
            ?: VendorsOpenMode.DEFAULT
        return VendorsViewModel(
            fragment,
            logger,
            gdpr,
            purposesNavigator,
            uiConfig,
            vendorFilter,
            screenTracker,
            openDefaultMode
        )
    }
}
