package vendors

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import consent2.ConsentConfig
import gdpr.GdprConsentManager
import logutils.LogChannel
import purposenav.PurposesNavigator
import routing.AdsConsentType
import screenanalytics.ScreenAnalytics

/**
 * The ads preferences (vendors) page: the purposes the vendors of the GDPR vendor list ask for in its
 * open mode; a purpose opens its details.
 */
internal class VendorsViewModel(
    fragment: Fragment,
    logger: LogChannel,
    gdpr: GdprConsentManager,
    val navigator: PurposesNavigator,
    uiConfig: ConsentConfig,
    filter: VendorFilter,
    screenTracker: ScreenAnalytics,
    openMode: AdsConsentType,
) : ViewModel() {
    val purposes: LiveData<List<PurposeData>> = MutableLiveData(filter(gdpr.settingsRepository.vendorList(), openMode))
}
