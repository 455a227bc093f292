package app.consent.factories

import analytics.Analytics
import consent.navigation.ConsentNavigator
import consent2.ConsentConfig
import consent2.ConsentManager
import identification.IdentificationManager
import logutils.LogChannel
import tk.ResourceProvider

/**
 * What the consent pages are built from.
 */
internal class ConsentDependencies(val consent: Consent, val identity: IdentificationManager) {

    /** The consent parts the pages share. */
    internal class Consent(val navigator: ConsentNavigator, val components: Components, private val analytics: Analytics,
                           val manager: ConsentManager, val resources: ResourceProvider) {
        fun analytics(): Analytics = analytics
    }

    internal class Components(val logger: LogChannel, val uiConfig: ConsentConfig)
}
