/*
 * Backs the privacy settings page. It supplies the purposes of the localized vendor list, filtered
 * for the default ads consent type, and the navigator that the page uses to open a purpose's
 * details or go back.
 */
package privacy

import agreementinfo.AgreementInfoProvider
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.consent.factories.IntentParamsProvider
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import consent2.ConsentConfig
import dataprivacy.DataPrivacyNavigator
import geo.RegionManager
import localization.LocalizationUtils
import logutils.LogChannel
import memory.LowMemoryMonitor
import routing.AdsConsentType
import routing.ConsentScreenType
import vendors.VendorFilter

/**
 * The privacy settings (purposes) page: the purposes of the vendor list shipped with the app; a
 * purpose opens its details.
 */
internal class PrivacyViewModel(
    context: Context,
    appConfig: ConsentConfig,
    logger: LogChannel,
    intentParams: IntentParamsProvider,
    val navigator: DataPrivacyNavigator,
    agreementInfo: AgreementInfoProvider,
    regionManager: RegionManager,
    uiConfig: ConsentConfig,
    lowMemoryMonitor: LowMemoryMonitor,
    localizationUtils: LocalizationUtils,
    openMode: ConsentScreenType,
) : ViewModel() {
    /**
     * The list is computed once, when the view model is built, and published in an already-set
     * LiveData. An observer therefore gets it as soon as it subscribes, but later vendor list
     * changes do not reach it.
     */
    val purposes: LiveData<List<PurposeData>> =
        MutableLiveData(VendorFilter()(localizationUtils.vendorList(), AdsConsentType.DEFAULT))
}
