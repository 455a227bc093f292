package com.lorrafen.ads.consent

import com.lorrafen.consent2.ui.splash.SplashConsentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import dispatchers.AppDispatchers

/**
 * Splash consent activity to be extended by the application.
 */
abstract class AdsSplashConsentActivity : SplashConsentActivity() {

    /**
     * Coroutine scope to use within activity.
     */
    val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + AppDispatchers.background)

    override fun onDestroy() {
        // Cancelling stops all coroutines launched in coroutineScope before the activity is
        // destroyed; the scope cannot be reused afterwards.
        coroutineScope.cancel()
        super.onDestroy()
    }
}
