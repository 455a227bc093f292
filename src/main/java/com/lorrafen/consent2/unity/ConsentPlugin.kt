package com.lorrafen.consent2.unity

import activitytracker.ActivityTracker
import app.bridge.MultiSourceSupplier
import app.scope.AppScopes
import consent.ConsentFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The consent plugin of the game: it shows the consent flow over the first activity that resumes,
 * and tells the game when the flow has finished.
 */
object ConsentPlugin {
    fun init(activityTracker: ActivityTracker) {
        AppScopes.mainScope.launch {
            // 102 is Resumed.
            ConsentFlow.show(activityTracker.observeActivityState(102).first())
            MultiSourceSupplier(2).invoke()
        }
    }
}
