package com.lorrafen.consent2.unity

import activitytracker.ActivityTracker
import app.bridge.ContactSupportEventSender
import app.bridge.ConsentGivenEventSender
import consent.unity.log.ErrorLogHandler
import io.reactivex.subjects.PublishSubject
import app.scope.AppScopes
import consent.ConsentFlow
import app.consent.factories.ConsentSettings
import com.lorrafen.consent2.ui.consent.ConsentActivity
import consentlog.ConsentLog
import java.util.logging.Level
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The consent plugin of the game: it shows the consent flow over the first activity that resumes,
 * and tells the game when the flow has finished and when support is asked for.
 */
object ConsentPlugin {
    /** The contact-support requests: each tells the game EContactSupport; a failure is logged and later ones go on. */
    private val supportRequests = PublishSubject.create<Unit>().apply {
        map(ContactSupportEventSender(1)::invoke).doOnError(ErrorLogHandler()).retry().subscribe()
    }

    /** The game's (or a consent page's) request to contact support. */
    @JvmStatic
    fun contactSupport() = supportRequests.onNext(Unit)

    private lateinit var activityTracker: ActivityTracker

    fun init(activityTracker: ActivityTracker) {
        this.activityTracker = activityTracker
        AppScopes.mainScope.launch {
            // 102 is Resumed.
            ConsentFlow.show(activityTracker.observeActivityState(102).first())
            ConsentGivenEventSender(2).invoke()
        }
    }

    /**
     * The game's request to open the consent screen over the current activity in a mode it names
     * (one of ConsentSettings); a name that is no mode is logged and opens nothing.
     */
    @JvmStatic
    fun openConsent(mode: String) {
        val settings = ConsentSettings.entries.firstOrNull { it.name == mode }
        if (settings == null) {
            val log = ConsentLog.log
            if (log.isEnabled) log.logger.log(Level.WARNING, "[ConsentPlugin] No consent mode $mode")
            return
        }
        ConsentActivity.open(activityTracker.getCurrentActivity() ?: return, settings)
    }
}
