package consentdetails

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import consent2.ConsentConfig
import logutils.LogChannel
import navigation.ConsentRouter
import screenanalytics.ScreenAnalytics

/**
 * The consent details page's state.
 */
internal class ConsentDetailsViewModel(
    val fragment: Fragment,
    val router: ConsentRouter,
    val logger: LogChannel,
    val analytics: ScreenAnalytics,
    val uiConfig: ConsentConfig,
) : ViewModel()
