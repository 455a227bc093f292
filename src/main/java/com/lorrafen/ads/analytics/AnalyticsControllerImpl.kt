/*
 * Gathers the analytics trackers from AnalyticsDependencies into one object. It acts as a
 * ScreenNameController and a StabilityTracker by delegating those interfaces to the event tracker
 * and time tracker. The remaining trackers are held only as kept private fields.
 */
package com.lorrafen.ads.analytics

import a4.ScreenshotTracker
import androidx.annotation.Keep
import b4.SessionEventManager
import c4.SpentTimeTracker
import d4.StabilityTracker
import d4.TimeTracker
import g4.AppUpdateTracker
import v3.AnalyticsDependencies
import z3.EventTracker
import z3.ScreenNameController

@Suppress("LeakingThis")
internal class AnalyticsControllerImpl(
    dependencies: AnalyticsDependencies,
) : ScreenNameController by dependencies.eventTracker, StabilityTracker by dependencies.timeTracker {

    val eventTracker: EventTracker = dependencies.eventTracker

    val timeTracker: TimeTracker = dependencies.timeTracker

    @Keep
    private val screenshotTracker: ScreenshotTracker = dependencies.screenshotTracker

    @Keep
    private val spentTimeTracker: SpentTimeTracker = dependencies.spentTimeTracker

    @Keep
    private val appUpdateTracker: AppUpdateTracker = dependencies.appUpdateTracker

    @Keep
    private val sessionEventManager: SessionEventManager = dependencies.sessionEventManager

    /**
     * The same event tracker the class delegates ScreenNameController to, stored again under the
     * interface type.
     */
    @Keep
    private val screenNameController: ScreenNameController = eventTracker

    /**
     * The same time tracker used for StabilityTracker delegation, stored again under the interface
     * type.
     */
    @Keep
    private val stabilityTracker: StabilityTracker = timeTracker

}
