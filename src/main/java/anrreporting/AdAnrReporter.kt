package anrreporting

import adimpression.ImpressionSource
import analytics.AnalyticsLogger
import anrdetection.AnrDetector
import app.consent.factories.ActionDispatcher

/**
 * Reports each hang of the main thread as ad_anr, with the ad on screen if one of the ad
 * controllers shows one; the stack trace goes only from a release build.
 */
class AdAnrReporter(val controllers: Iterable<ImpressionSource>, val logger: AnalyticsLogger, val config: AnrConfig) {

    /** The hangs the detector finds go to ActionDispatcher's ANR handler. */
    fun start() = AnrDetector(ActionDispatcher(this, 1)).start()
}

class AnrConfig(val isReleaseBuild: Boolean)
