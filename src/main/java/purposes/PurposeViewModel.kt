package purposes

import androidx.lifecycle.ViewModel
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import consent2.ConsentConfig
import purposenav.PurposesNavigator
import screenanalytics.ScreenAnalytics

/**
 * The purpose details page: the purpose it opened on; back returns to the page before.
 */
internal class PurposeViewModel(
    val data: PurposeData,
    screenTracker: ScreenAnalytics,
    val navigator: PurposesNavigator,
    uiConfig: ConsentConfig,
) : ViewModel()
