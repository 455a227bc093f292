package com.lorrafen.consent2.unity

import activitytracker.ActivityTracker
import app.bridge.ConsentEventOrFrameMapper
import app.bridge.MultiSourceSupplier
import consent.unity.log.ErrorLogHandler
import io.reactivex.subjects.PublishSubject
import app.scope.AppScopes
import consent.ConsentFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The consent plugin of the game: it shows the consent flow over the first activity that resumes,
 * and tells the game when the flow has finished and when support is asked for.
 */
object ConsentPlugin {
    /** The contact-support requests: each tells the game EContactSupport; a failure is logged and later ones go on. */
    private val supportRequests = PublishSubject.create<Unit>().apply {
        map(ConsentEventOrFrameMapper(1)::invoke).doOnError(ErrorLogHandler()).retry().subscribe()
    }

    /** The game's (or a consent page's) request to contact support. */
    @JvmStatic
    fun contactSupport() = supportRequests.onNext(Unit)

    fun init(activityTracker: ActivityTracker) {
        AppScopes.mainScope.launch {
            // 102 is Resumed.
            ConsentFlow.show(activityTracker.observeActivityState(102).first())
            MultiSourceSupplier(2).invoke()
        }
    }
}
