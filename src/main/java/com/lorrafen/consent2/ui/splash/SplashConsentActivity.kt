package com.lorrafen.consent2.ui.splash

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import consent.ConsentFlow
import kotlinx.coroutines.launch

/**
 * The splash screen: it waits for the consent flow over it before it moves on.
 */
abstract class SplashConsentActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            ConsentFlow.show(this@SplashConsentActivity)
            onConsentFinished()
        }
    }

    /**
     * Called once the consent flow has finished: the splash moves on from here.
     */
    protected abstract fun onConsentFinished()
}
