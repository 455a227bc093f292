package v3

import a4.ScreenshotTracker
import b4.SessionEventManager
import c4.SpentTimeTracker
import d4.TimeTracker
import g4.AppUpdateTracker
import z3.EventTracker

/** What the app's analytics controller is built from. */
class AnalyticsDependencies(
    val eventTracker: EventTracker,
    val timeTracker: TimeTracker,
    val screenshotTracker: ScreenshotTracker,
    val spentTimeTracker: SpentTimeTracker,
    val appUpdateTracker: AppUpdateTracker,
    val sessionEventManager: SessionEventManager,
)
