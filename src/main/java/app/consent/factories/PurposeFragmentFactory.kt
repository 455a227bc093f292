package app.consent.factories

import android.os.Parcelable
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import purposenav.PurposesNavigator
import purposes.PurposeFragment
import purposes.PurposeViewModel

/**
 * Purpose view model factory.
 */
class PurposeFragmentFactory(
    @JvmField val host: Any,
    @JvmField val id: Int
) : (Any?) -> Any? {
    /**
     * id 0 builds a PurposeViewModel; any other id forwards a State and an Offset to the gestures
     * helper.
     */
    override fun invoke(p1: Any?): Any? {
        if (id != 0) {
            return androidx.compose.foundation.gestures.a(host as State<*>, p1 as Offset)
        }
        val dependencies = host as ConsentDependencies
        val fragment = p1 as PurposeFragment
        val consent = dependencies.consent
        val purposesNavigator = PurposesNavigator(consent.navigator)
        val uiConfig = consent.components.uiConfig
        // Arguments must hold KEY_PURPOSE_DATA as a PurposeData. A missing entry throws
        // NullPointerException, and any other Parcelable type throws ClassCastException.
        val data = fragment.requireArguments().getParcelable<Parcelable>("KEY_PURPOSE_DATA")!! as PurposeData
        return PurposeViewModel(
            data,
            dependencies.screenTracker,
            purposesNavigator,
            uiConfig
        )
    }
}
