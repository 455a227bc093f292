/*
 * Builds a PurposeViewModel for the purpose details fragment. It reads the PurposeData from the
 * fragment's arguments and pairs it with the screen tracker, a purposes navigator over the shared
 * navigator and the UI config.
 */
package app.consent.factories

import android.os.Parcelable
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import purposedetails.PurposeDetailsFragment as PurposeFragment
import purposenav.PurposesNavigator
import purposes.PurposeViewModel

/**
 * Purpose view model factory.
 */
internal class PurposeFragmentFactory(
    @JvmField val host: Any,
    @JvmField val id: Int
) : (Any?) -> Any? {
    /**
     * id 0 builds a PurposeViewModel.
     */
    override fun invoke(p1: Any?): Any? {
        val dependencies = host as ConsentDependencies
        val fragment = p1 as PurposeFragment
        val consent = dependencies.consent
        val purposesNavigator = PurposesNavigator(consent.navigator)
        val uiConfig = consent.components.uiConfig
        // Missing arguments throw IllegalStateException, and a missing KEY_PURPOSE_DATA throws
        // NullPointerException at !!. A parcelable of another type throws ClassCastException.
        val data = fragment.requireArguments().getParcelable<Parcelable>("KEY_PURPOSE_DATA")!! as PurposeData
        return PurposeViewModel(
            data,
            dependencies.screenTracker,
            purposesNavigator,
            uiConfig
        )
    }
}
